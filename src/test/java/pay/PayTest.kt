/*
 * Runs the pay SDK end to end against StubServer, with the WeChat and Alipay SDK classes steered
 * through their installed, sent and answer fields. Each test starts a fresh server and
 * reinitialises PaySdk, waiting for the init's own coroutine and the user info; tearDown stops the
 * server and restores the default WeChat and Alipay behaviour. SDK work runs on PayCore.scope and
 * posts back to the main looper, so the helpers poll by idling the looper until a condition holds,
 * up to ten seconds. WeChat payments are completed by notifying the server that the order is paid,
 * then handing the callback activity a success response.
 */
package pay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.sun.net.httpserver.HttpServer
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.GsonFactory
import com.tools.pay.PayCoin
import com.tools.pay.PayCore
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.UserState
import com.tools.pay.alipayAuth
import com.tools.pay.ui.RealWXEntryActivity
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.VipAccountDialog
import common.AuthCallback
import common.LoadingDialog
import common.PayConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.function.Function
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import model.Sku
import model.UserInfo
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    private val events = mutableListOf<String>()
    /**
     * Records callback events as ordered strings (start, ok, or the error code and message), so
     * tests can compare whole sequences.
     */
    private val auth = object : AuthCallback {
        override fun onStart() { events += "start" }
        override fun onSuccess() { events += "ok" }
        override fun onError(code: Int, message: String) { events += "$code $message" }
    }

    @Before
    fun setUp() {
        server = StubServer.start()
        init()
    }

    private fun init() {
        PayCore.userInfoFlow.value = null
        // A snapshot of the scope's existing child jobs, so the job that PaySdk.init launches can
        // be told apart from jobs left by earlier inits.
        val earlier = PayCore.scope.coroutineContext.job.children.toSet()
        PaySdk.init(app, PayConfig(false, null, false, {}, null))
        // the init fetches the user and the coin balance at once: both are to have landed before a test acts
        val init = PayCore.scope.coroutineContext.job.children.first { it !in earlier }
        idleUntil { init.isCompleted && PayCore.userInfoFlow.value != null }
    }

    @After
    fun tearDown() {
        server.stop()
        // These are shared fields, so resetting them keeps one test's WeChat install state or
        // Alipay answer from reaching the next.
        WXAPIFactory.installed = false
        PayTask.answer = Function { mapOf("resultStatus" to "6001") }
        AuthTask.answer = Function { mapOf("resultStatus" to "6001") }
    }

    /** The stand-in server's HTTP server, for a route that answers in a test's own way. */
    private val http get() = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(server) as HttpServer

    /**
     * Polls done() between looper drains, sleeping 5 ms so background threads get time to post
     * their results, and fails with "timed out" after 10 s.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs a suspend call on PayCore.scope and waits for it; an exception inside block is captured
     * and rethrown here on the test thread.
     */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        PayCore.scope.launch { result = runCatching { block() } }
        idleUntil { result != null }
        return result!!.getOrThrow()
    }

    /** The payment provider telling the server the order is paid. */
    private fun notifyPaid(orderId: String) = OkHttpClient().newCall(
        Request.Builder().url("${server.url()}/api/v1/sku/payment/notify").post(FormBody.Builder().add("payOrderId", orderId).build()).build()
    ).execute().close()

    /**
     * A bare BaseResp whose type routes the response; errCode 0 is WeChat's success code.
     */
    private fun wxResp(type: Int, code: Int) = object : BaseResp() { override fun getType() = type }.apply { errCode = code }

    /** Pays the order WeChat was asked for and delivers WeChat's answer to its callback activity. */
    private fun payInWeChat() {
        // Waits for the SDK to hand a PayReq to WeChat; removeLast pops it, so a later payInWeChat
        // in the same test waits for a new request.
        idleUntil { WXAPIFactory.sent.lastOrNull() is PayReq }
        // The prepayId serves as the order id marked paid, before the success response is
        // delivered.
        notifyPaid((WXAPIFactory.sent.removeLast() as PayReq).prepayId)
        Robolectric.buildActivity(RealWXEntryActivity::class.java).create().get().onResp(wxResp(ConstantsAPI.COMMAND_PAY_BY_WX, 0))
    }

    /**
     * Returns 0 to null on success, or the failure's code and message; with inWeChat, the WeChat
     * side is completed before waiting, since the result only arrives after payment.
     */
    private fun pay(sku: Sku, inWeChat: Boolean = false): Pair<Int, String?> {
        var result: Pair<Int, String?>? = null
        PaySdk.startPay(activity, sku, { result = 0 to null }, { _, code, msg -> result = code to msg })
        if (inWeChat) payInWeChat()
        idleUntil { result != null }
        return result!!
    }

    /**
     * first throws if the server's list lacks the id.
     */
    private fun sku(id: String) = await { PaySdk.fetchSkuList() }!!.first { it.skuId == id }

    @Test
    fun initLogsOutOnFirstOpenAndLoadsUserAndCoins() {
        // Clearing preferences makes the next init a first open, which sends a logout alongside
        // the user and coin requests, three requests in all.
        PaySdk.clearPreferences()
        assertTrue(UserState.isFirstOpen)
        server.received.clear()
        init()
        idleUntil { server.received.size == 3 }
        assertEquals(setOf("/api/v1/user/logout", "/api/v1/user/info", "/api/v1/coin/getUserCoin"), server.received.map { it.path }.toSet())
        assertFalse(UserState.isFirstOpen)
    }

    @Test
    fun skuListAndPackageConfigComeFromTheServer() {
        assertEquals("com.straw.berry.video", await { PaySdk.fetchConfig() }!!.pkgInfo!!.pkgName)
        assertEquals(listOf(0, 0, 1), await { PaySdk.fetchSkuList() }!!.map { it.channel })
    }

    @Test
    fun buyVipInWeChatMakesTheUserVip() {
        assertFalse(PaySdk.isVip())
        assertTrue(PaySdk.hasUserId())
        WXAPIFactory.installed = true
        assertEquals(0 to null, pay(sku("vip_week_wx"), inWeChat = true))
        assertTrue(PaySdk.vipStatusFlow.value!!.isVip)
        assertTrue(UserState.isVip)
        assertTrue(await { PaySdk.refreshVipStatus() }!!.isVip)
    }

    @Test
    fun payFailures() {
        // Without WeChat installed, the pay fails at once with -10; the Alipay SKU ends with -2
        // under the PayTask answer currently in place.
        assertEquals(-10 to app.getString(R.string.pay_sdk_failed_not_install, "微信"), pay(sku("vip_week_wx")))
        assertEquals(-2 to app.getString(R.string.pay_sdk_failed_to_pay_user_cancel), pay(sku("vip_month_ali")))
        val sku = sku("vip_week_wx")
        val url = server.url()
        // The SKU is fetched while the server still runs; with app.server pointing at the stopped
        // server, pay then ends with -3 and the fetches return null.
        server.stop()
        System.setProperty("app.server", url) // nothing answers there any more
        assertEquals(-3, pay(sku).first)
        assertNull(await { PaySdk.fetchSkuList() })
        assertNull(await { PaySdk.refreshVipStatus() })
        assertFalse(PaySdk.isVip())
    }

    @Test
    fun leavingThePageWhileTheOrderIsMadeClosesTheLoadingDialog() {
        // Both SKUs are fetched before any route is held back, since leaveWhileSent replaces the
        // pay route.
        val vip = sku("vip_week_wx")
        val coins = await { PayCoin.fetchSkuList() }!!.first()
        WXAPIFactory.installed = true
        // A monthly subscription is bought first so the subscription page has something to cancel.
        pay(sku("vip_month_wx"), inWeChat = true)
        cancelOnSubInfoPage(leave = true)
        // Each start path, VIP pay and coin recharge, runs on its own new page, so destroying that
        // page leaves the shared activity alone.
        for (start in listOf<(FragmentActivity) -> Unit>({ PaySdk.startPay(it, vip) }, { PayCoin.startRecharge(it, coins) })) {
            val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            leaveWhileSent(page, "/api/v1/sku/payment/pay") { start(page.get()) }
        }
    }

    /** Sends a request to [path] with [send] and leaves [page] while the server holds the reply back: the loading dialog closes. */
    private fun leaveWhileSent(page: ActivityController<*>, path: String, send: () -> Unit) {
        val sent = CountDownLatch(1)
        val left = CountDownLatch(1)
        // The replacement handler signals when the request arrives, then holds the reply until the
        // page has been left (or 10 s pass) and answers 500.
        http.removeContext(path)
        http.createContext(path) { sent.countDown(); left.await(10, TimeUnit.SECONDS); it.sendResponseHeaders(500, -1); it.close() }
        send()
        idleUntil { sent.count == 0L }
        val loading = ShadowDialog.getShownDialogs().last { it is LoadingDialog }
        assertTrue(loading.isShowing)
        // The page is torn down while the reply is still held, so the dialog is expected to close
        // because of the page's lifecycle, not because of a response.
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        left.countDown()
        assertFalse(loading.isShowing)
    }

    @Test
    fun aReplyCutShortInItsBodyIsAFailure() {
        // Each of these API routes gets the same cut-short reply, so every call below runs into
        // it.
        for (path in listOf("/api/v1/user/info", "/api/v1/user/ali/auth/param", "/api/v1/coin/add", "/api/v1/sku/config", "/api/v1/sku/payment/unsubscribe")) {
            http.removeContext(path)
            // a 200 that promises more bytes than it sends before the connection closes
            http.createContext(path) { it.sendResponseHeaders(200, 100); it.responseBody.apply { write("{".toByteArray()); flush() }; it.close() }
        }
        assertNull(await { PaySdk.refreshVipStatus() })
        // alipayAuth reports through the callback rather than a return value, hence the wait on
        // events.
        await { alipayAuth(activity, auth) }
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("-3 " + app.getString(R.string.pay_sdk_alipay_param_fail)), events)
        assertFalse(await { PayCoin.addCoin(1) })
        assertNull(await { PaySdk.fetchConfig() })
        assertNull(await { PaySdk.unsubscribe() })
    }

    @Test
    fun coinsAddSubtractAndRecharge() {
        assertTrue(await { PayCoin.addCoin(100) })
        // The 70 asserted below is 100 minus 30, so the balance starts at zero and the failed 500
        // leaves it unchanged.
        assertTrue(await { PayCoin.subtractCoin(30, "home-1-2") })
        assertFalse(await { PayCoin.subtractCoin(500, "home-1-3") })
        assertEquals(70L, PayCoin.coinBalanceFlow.value)
        WXAPIFactory.installed = true
        val item = await { PayCoin.fetchSkuList() }!!.first { it.channel == 0 && it.totalCoin == 3500L }
        PayCoin.startRecharge(activity, item, { events += "ok" })
        payInWeChat()
        // Recharging the 3500-coin item on top of 70 gives 3570; the balance is polled because it
        // updates only after the WeChat payment lands.
        idleUntil { PayCoin.getCoinBalance() == 3570L }
        assertEquals(listOf("ok"), events)
    }

    /**
     * Delivers a successful WeChat login response whose code is the given account name.
     */
    private fun loginInWeChat(account: String) = Robolectric.buildActivity(RealWXEntryActivity::class.java).create().get()
        .onResp(SendAuth.Resp().apply { errCode = 0; code = account })

    @Test
    fun findVipAccountSignsInToTheVipUser() {
        WXAPIFactory.installed = true
        // The guest buys VIP and then signs in as wx-vip, so that account holds VIP when a fresh
        // install looks for it.
        pay(sku("vip_week_wx"), inWeChat = true)
        PaySdk.loginWeChat("wx-app", auth)
        loginInWeChat("wx-vip")
        idleUntil { events == listOf("start", "ok") }
        PaySdk.clearPreferences()
        init() // a fresh install: logged out, a new guest
        assertFalse(PaySdk.isVip())
        var found: Boolean? = null
        VipAccountDialog(activity) { found = it }.show()
        // Confirming starts a WeChat login, answered here as wx-vip; the callback is expected to
        // get true for that account.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        loginInWeChat("wx-vip")
        idleUntil { found != null }
        assertTrue(found!!)
    }

    @Test
    fun weChatLoginAndItsConflict() {
        PaySdk.loginWeChat("wx-app", auth)
        assertEquals("-10 微信未安装", events.removeLast())
        WXAPIFactory.installed = true
        for (account in listOf("wx-a", "wx-b")) {
            PaySdk.loginWeChat("wx-app", auth)
            loginInWeChat(account)
            // Each login adds two events, start and then the outcome, so an even count means that
            // login has finished.
            idleUntil { events.size % 2 == 0 }
        }
        // Signing in as a second account after wx-a ends with code 300 and the conflict message.
        assertEquals(listOf("start", "ok", "start", "300 " + app.getString(R.string.pay_sdk_login_conflict)), events)
    }

    @Test
    fun alipayLoginAndCancel() {
        // An answer with resultStatus 9000 and auth_code ali-a leads to ok; the 6001 answer leads
        // to -2 with the cancel message.
        AuthTask.answer = Function { mapOf("resultStatus" to "9000", "result" to "success=true&result_code=200&auth_code=ali-a") }
        await { alipayAuth(activity, auth) }
        AuthTask.answer = Function { mapOf("resultStatus" to "6001") }
        await { alipayAuth(activity, auth) }
        idleUntil { events.size == 2 }
        assertEquals(listOf("ok", "-2 " + app.getString(R.string.pay_sdk_alipay_auth_cancel)), events)
    }

    /** Opens the subscription page as the app does, cancels through its confirm dialog and returns the result dialog's text (none when [leave] leaves the page while the cancel is sent). */
    private fun cancelOnSubInfoPage(leave: Boolean = false): Pair<String, SubInfoActivity> {
        PaySdk.openSubInfo(activity)
        val screen = Robolectric.buildActivity(SubInfoActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val page = screen.get()
        idleUntil { page.mBinding.cancelSub.isEnabled }
        page.mBinding.cancelSub.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        if (leave) {
            leaveWhileSent(screen, "/api/v1/sku/payment/unsubscribe") { confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
            return "" to page
        }
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The result dialog replacing the confirm as the latest alert marks the cancel call as
        // finished.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != confirm }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString() to page
    }

    @Test
    fun subscriptionShownAndCancelled() {
        WXAPIFactory.installed = true
        pay(sku("vip_month_wx"), inWeChat = true)
        val (message, page) = cancelOnSubInfoPage()
        assertEquals(app.getString(R.string.pay_sdk_cancel_sub_suc), message)
        assertEquals("25.0元", page.mBinding.priceText.text.toString())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // After the result dialog is dismissed, the cancel button is expected to turn disabled.
        idleUntil { !page.mBinding.cancelSub.isEnabled }
    }

    @Test
    fun alipaySubscriptionCancelIsInProgress() {
        // Alipay payment is simulated by notifying the server with the out_trade_no read from the
        // order string, then answering 9000.
        PayTask.answer = Function { orderInfo ->
            notifyPaid(orderInfo.substringAfter("out_trade_no=").substringBefore("&"))
            mapOf("resultStatus" to "9000")
        }
        assertEquals(0, pay(sku("vip_month_ali")).first)
        // An Alipay subscription cancel reports the in-progress message rather than the success
        // one the WeChat subscription gets.
        assertEquals(app.getString(R.string.pay_sdk_cancel_sub_doing), cancelOnSubInfoPage().first)
    }

    @Test
    fun payGsonReadsLeniently() {
        // Numbers are accepted for string and boolean fields: userId 7 becomes "7" and isVip 1
        // becomes true, while the non-boolean isPermanentVip leaves that field at its default.
        val info = GsonFactory.gson.fromJson("""{"userId":7,"isVip":1,"isPermanentVip":"x"}""", UserInfo::class.java)
        assertEquals(UserInfo(userId = "7", isVip = true), info)
    }
}
