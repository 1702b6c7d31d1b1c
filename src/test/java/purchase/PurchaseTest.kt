/*
 * Robolectric tests of the recharge, VIP, find-account and login screens, run against a local
 * StubServer with the pay, report and MMKV layers started in setUp. Payment and WeChat are driven
 * through hooks. PayTask.answer decides what Alipay returns, WXAPIFactory.installed decides
 * whether WeChat counts as installed, and RealWXEntryActivity.onResp feeds in a sign-in result.
 * Tests click views, then poll with idleUntil, which drains the main looper until a condition
 * holds. tearDown puts both hooks back to not installed and the cancelled answer, so no test
 * inherits another test's payment outcome.
 */
package purchase

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ads.FunAdSdk
import ads.FunInitConfig
import reporting.ReportConfig
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.milavia.report.sdk.FunReportSdk
import com.straw.berry.video.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tools.app.AdEventListener
import com.tools.app.ContextHolder
import com.tools.app.ui.MeFragment
import com.tools.app.ui.RechargeActivity
import com.tools.app.ui.VipActivity
import com.tools.app.ui.dialog.AgreementConfirmDialog
import com.tools.app.ui.dialog.AuthDialog
import com.tools.app.ui.dialog.RechargeSuccessDialog
import com.tools.pay.PayCore
import com.tools.pay.PaySdk
import com.tools.pay.ui.RealWXEntryActivity
import common.PayConfig
import java.util.function.Function
import kotlinx.coroutines.job
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The screens on a bare Application, the pay, report and settings layers started as App starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the Application that Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer.start()
        ContextHolder.init(app)
        MMKV.initialize(app)
        FunReportSdk.getInstance().init(app, ReportConfig.Builder(app).setChannel("official").setAppId(10002).build())
        // Cleared so the wait below sees the user fetched by this init, not one left over from an
        // earlier test.
        PayCore.userInfoFlow.value = null
        // A snapshot of the pay scope's child jobs, so the job that PaySdk.init launches can be
        // picked out as the one not in this set.
        val earlier = PayCore.scope.coroutineContext.job.children.toSet()
        PaySdk.init(app, PayConfig(false, null, false, {}, null))
        // the init fetches the user and the coin balance at once: both are to have landed before a test acts
        val init = PayCore.scope.coroutineContext.job.children.first { it !in earlier }
        idleUntil { init.isCompleted && PayCore.userInfoFlow.value != null }
    }

    @After
    fun tearDown() {
        server.stop()
        WXAPIFactory.installed = false
        PayTask.answer = Function { mapOf("resultStatus" to "6001") }
    }

    private fun idleUntil(done: () -> Boolean) {
        // A 10-second wall-clock limit. Once it passes, check throws IllegalStateException with
        // the message timed out.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle() runs only the tasks already due on the main looper; it does not advance the
            // looper's clock.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Alipay takes the payment: the provider tells the server the order is paid, then answers success. */
    private fun alipayPays() {
        // The order id is cut from out_trade_no= up to the next ampersand and posted to the notify
        // route. The call completes before success is returned, so the server already holds the
        // paid order when the app checks.
        PayTask.answer = Function { orderInfo ->
            OkHttpClient().newCall(Request.Builder().url("${server.url()}/api/v1/sku/payment/notify")
                .post(FormBody.Builder().add("payOrderId", orderInfo.substringAfter("out_trade_no=").substringBefore("&")).build()).build()
            ).execute().close()
            mapOf("resultStatus" to "9000")
        }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.list(id: Int) = requireViewById<RecyclerView>(id)
    /**
     * Null when no toast has been shown. A comparison against null simply keeps idleUntil polling.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun rechargeNeedsTheAgreementThenPaysAndRaisesTheBalance() {
        // setup() takes the activity through create, start and resume, and the decor view reaches
        // every view on the page.
        val page = Robolectric.buildActivity(RechargeActivity::class.java).setup().get().window.decorView
        idleUntil { page.list(R.id.recycler_view).adapter!!.itemCount == 3 } // the Alipay SKUs and the reward-ad cell
        val check = page.requireViewById<CheckBox>(R.id.checkbox)
        check.performClick() // untick
        // Cleared after the page load, so the check below sees only requests made by the pay
        // click.
        server.received.clear()
        page.requireViewById<View>(R.id.pay_btn).performClick()
        assertEquals(app.getString(R.string.plz_agree_pay_user_agreement), toast())
        // With the agreement unticked, the click only shows a toast and sends nothing to the
        // server.
        assertTrue(server.received.isEmpty())

        check.performClick()
        page.requireViewById<View>(R.id.pay_btn).performClick() // the Alipay stand-in answers cancelled
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.pay_sdk_failed_to_pay_user_cancel), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        alipayPays()
        // The item at position 1 is selected before the second, successful pay click. The success
        // dialog then reports 3000 coins for it.
        page.list(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.requireViewById<View>(R.id.pay_btn).performClick()
        // Polled until the formatted balance reads 3500. The success dialog is expected to be the
        // latest dialog by then.
        idleUntil { page.text(R.id.coin_balance) == app.getString(R.string.recharge_coin_balance_format, "3500") }
        val success = ShadowDialog.getLatestDialog() as RechargeSuccessDialog
        assertEquals("充值成功，获得3000金币", success.requireViewById<TextView>(R.id.content).text.toString())
    }

    /** Opens the VIP page; with SKUs given, the pay server's SKU config is the test's own for this page. */
    private fun vipPage(vararg skus: Map<String, Any>): View {
        // With no SKUs, app.server is left as it is, and the page gets the server's default SKU
        // list.
        if (skus.isNotEmpty()) {
            // The prefix carries the SKU count, so the two-SKU page uses /cfg2 and the one-SKU
            // page uses /cfg1.
            server.route("/cfg${skus.size}/api/v1/sku/skuAll") { Gson().toJson(mapOf("message" to mapOf("code" to 200, "isSuccess" to true), "data" to skus)) }
            // Pointing app.server at the prefixed path makes the page's skuAll request reach the
            // route above.
            System.setProperty("app.server", "${server.url()}/cfg${skus.size}")
        }
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().get().window.decorView
        idleUntil { server.received.any { it.path.endsWith("/sku/skuAll") } }
        // One more drain, so the response posted to the main thread is applied to the views before
        // the page is returned.
        shadowOf(Looper.getMainLooper()).idle()
        // Restored so that later requests, such as payment, go to the unprefixed server.
        System.setProperty("app.server", server.url())
        return page
    }

    /**
     * Prices are in hundredths: 1800 is shown as 18.00 and 9800 as 98. payType, name and
     * periodCount are the same for every SKU.
     */
    private fun sku(id: String, channel: Int, type: Int, price: Long) =
        mapOf("skuId" to id, "channel" to channel, "type" to type, "price" to price, "payType" to 1, "name" to id, "periodCount" to 1)

    @Test
    fun vipPageStylesFollowTheSkuConfig() {
        // list: the server's SKUs (two kinds for WeChat), Alipay first; and the comments from vc.json
        var page = vipPage()
        assertEquals(View.VISIBLE, page.list(R.id.recycler_view).visibility)
        // One SKU before the wechat tab is clicked, two after.
        assertEquals(1, page.list(R.id.recycler_view).adapter!!.itemCount)
        // the monthly renewal: charged 25, struck 30, and the renewal terms read as a sentence
        val month = page.list(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("￥25" to "¥30", month.text(R.id.price) to month.text(R.id.price2))
        assertTrue(page.text(R.id.checkbox).endsWith("，到期自动续费25元/月，可随时取消。"))
        page.requireViewById<View>(R.id.wechat).performClick()
        assertEquals(2, page.list(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(7, page.list(R.id.comments_recycler_view).adapter!!.itemCount)
        val comment = page.list(R.id.comments_recycler_view).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("阿杰" to "画质清晰", comment.text(R.id.name) to comment.text(R.id.tag1))
        // The avatar image has to be loaded, not only the texts.
        assertNotNull(comment.requireViewById<ImageView>(R.id.avatar).drawable)

        // coupon: two SKUs of one kind per channel, with the 48-hour countdown
        page = vipPage(sku("m1", 0, 2, 3000), sku("m2", 0, 2, 1800))
        // Two SKUs of the same type on channel 0 switch the page to the coupon layout, which hides
        // the plain SKU list.
        assertEquals(View.GONE, page.list(R.id.recycler_view).visibility)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.wechat).visibility) // the coupon card's row only
        // Of 3000 and 1800, the badge shows 1800 as 18.00.
        assertEquals("仅需18.00元", page.text(R.id.pay_btn_badge)) // the ticked coupon's price
        // The day and hour fields of a countdown read right after start: just under 48 hours is 1
        // day, 23 hours and some minutes.
        assertEquals("01" to "23", page.text(R.id.d) to page.text(R.id.h))

        // single SKU
        page = vipPage(sku("y", 1, 0, 9800))
        // A single SKU gives one price line, with type 0 shown as a year period and 9800 as 98.
        assertEquals(app.getString(R.string.one_sku_price, "年", "98"), page.text(R.id.one_sku))
        // With the only SKU on channel 1, the Alipay option is hidden.
        assertEquals(View.GONE, page.requireViewById<View>(R.id.alipay).visibility)
    }

    @Test
    fun paidVipPurchaseAfterTheAgreementMakesTheUserVip() {
        var done = false
        // The callback sets done, which idleUntil later waits on as the sign that the purchase
        // flow has finished.
        VipActivity.setCallback { done = true }
        val page = vipPage()
        val agreement = page.requireViewById<CheckBox>(R.id.checkbox)
        assertTrue(agreement.isChecked) // ticked on entry
        // Unticked, the pay click opens a confirm dialog instead of paying.
        agreement.isChecked = false
        alipayPays()
        page.requireViewById<View>(R.id.pay_btn).performClick()
        assertFalse(PaySdk.isVip())
        val dialog = ShadowDialog.getLatestDialog() as AgreementConfirmDialog
        // The dialog is 300 dp wide, given in pixels: 300 at density 1.0, 600 at density 2.0.
        assertEquals((300 * app.resources.displayMetrics.density).toInt(), dialog.window!!.attributes.width)
        // The dialog's own pay button goes on to Alipay, where alipayPays marks the order paid.
        dialog.requireViewById<View>(R.id.pay_btn).performClick()
        idleUntil { done }
        assertTrue(PaySdk.isVip())
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.vip_badge).visibility)
        // the Me tab shows it
        FunAdSdk.init(FunInitConfig.Builder(app).setSkipTTInit(true).build(), object : AdEventListener() {},
            object : FunAdSdk.SdkInitListener { override fun onStarted() {}; override fun onFinished() {} })
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once under a plain AppCompatActivity, so its
        // vip_badge can be read straight away.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.vip_badge).visibility)
    }

    @Test
    fun findAccountNamesAMissingWeChatAndACancelledSignIn() {
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // Each run clicks find account, then the latest alert's positive button; -1 is
        // DialogInterface.BUTTON_POSITIVE.
        val find = {
            page.requireViewById<View>(R.id.find_account).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick() // sign in with WeChat
            shadowOf(Looper.getMainLooper()).idle()
        }
        find()
        // With WeChat not installed, the sign-in stops at the not-installed toast.
        idleUntil { toast() == "微信未安装" }
        WXAPIFactory.installed = true
        // create() is enough here, because onResp is called on the entry activity directly.
        val wechat = Robolectric.buildActivity(RealWXEntryActivity::class.java).create().get()
        find()
        // A cancelled auth response, fed in after the sign-in has started, is expected to produce
        // the login-cancel toast.
        wechat.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        idleUntil { toast() == app.getString(R.string.pay_sdk_login_cancel) }
    }

    @Test
    fun loginNeedsTheAgreementAndShowsNotInstalledAndCancelled() {
        val host = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        val dialog = AuthDialog(host).apply { show() }
        val ok = dialog.requireViewById<View>(R.id.ok)
        // Without the privacy box ticked, OK only shows a toast.
        ok.performClick()
        assertEquals(app.getString(R.string.pay_sdk_plz_agree_privacy), toast())
        dialog.requireViewById<CheckBox>(R.id.checkbox).isChecked = true
        ok.performClick()
        idleUntil { toast() == "微信未安装" }

        WXAPIFactory.installed = true
        val wechat = Robolectric.buildActivity(RealWXEntryActivity::class.java).create().get()
        ok.performClick()
        wechat.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        idleUntil { toast() == app.getString(R.string.pay_sdk_login_cancel) }
        // A cancelled sign-in leaves the dialog open for another try.
        assertTrue(dialog.isShowing)

        ok.performClick()
        // errCode 0 with a code completes the sign-in. The dialog closes, and a success toast
        // follows.
        wechat.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-a" })
        idleUntil { !dialog.isShowing }
        assertEquals(app.getString(R.string.login_success), toast())
    }
}
