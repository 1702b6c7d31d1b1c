/*
 * Drives MeFragment hosted in a bare AppCompatActivity and checks what it shows and starts, based
 * on the pay and coin state flows, the ad SDK and the loaded app config. setUp resets the pay
 * state and initialises the ad SDK before the fragment is added, because the ad row is filled when
 * the fragment resumes. It also clears Data's config by reflection, so each test starts without a
 * contact phone. The click helper idles the main looper afterwards, so flow collection, dialogs
 * and posted work have run before any assertion.
 */
package me

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.straw.berry.video.R
import ads.FunAdSdk
import ads.FunInitConfig
import com.tools.app.AdEventListener
import com.tools.app.base.AppSettings
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.mvi.Data
import com.tools.app.ui.AboutActivity
import com.tools.app.ui.MeFragment
import com.tools.app.ui.RechargeActivity
import com.tools.app.ui.VipActivity
import com.tools.pay.PayCoin
import com.tools.pay.PayCore
import com.tools.pay.PaySdk
import com.tools.pay.UserState
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.runBlocking
import model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        PaySdk.context = app
        // userInfoFlow and isVip are process-wide, so they are reset here to stop one test's VIP
        // user from leaking into the next.
        PayCore.userInfoFlow.value = null
        UserState.isVip = false
        FunAdSdk.init(FunInitConfig.Builder(app).setSkipTTInit(true).build(), object : AdEventListener() {},
            object : FunAdSdk.SdkInitListener { override fun onStarted() {}; override fun onFinished() {} })
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist by the time a test
        // looks them up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment()).commitNow()
        // the app config (and its phone) as MainActivity left it: not loaded
        Data::class.java.getDeclaredField("tubeConfig").apply { isAccessible = true }.set(null, null)
    }

    private fun click(id: Int) {
        activity.requireViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun vipStatusAndCoinsAreShown() {
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.vip_badge).visibility)
        assertEquals("未开通会员", text(R.id.date))
        // Setting the flows directly is enough: the fragment collects them, and idling lets that
        // collection update the badge, expiry, id and coin labels.
        PayCore.userInfoFlow.value = UserInfo(userId = "u7", isVip = true, expireDate = "2030-01-01")
        PayCoin.coinBalanceFlow.value = 120L
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.vip_badge).visibility)
        assertEquals("会员到期：2030-01-01", text(R.id.date))
        assertEquals("立即续费", text(R.id.vip_pay))
        assertEquals("ID：u7", text(R.id.name))
        assertEquals("金币：120    去充值", text(R.id.gold))
    }

    @Test
    fun nativeAdRowIsFilledOnResume() {
        assertEquals(1, activity.requireViewById<ViewGroup>(R.id.ad_view).childCount)
    }

    @Test
    fun entriesOpenTheirScreens() {
        click(R.id.avatar) // not VIP: nothing
        assertNull(started())
        click(R.id.gold)
        assertEquals(RechargeActivity::class.java.name, started().component!!.className)
        click(R.id.vip_card)
        assertEquals(VipActivity::class.java.name, started().component!!.className)
        click(R.id.about)
        assertEquals(AboutActivity::class.java.name, started().component!!.className)
        // With a VIP user in the flow, the same avatar click now opens the subscription info
        // screen.
        PayCore.userInfoFlow.value = UserInfo(userId = "u7", isVip = true)
        click(R.id.avatar)
        assertEquals(SubInfoActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun contactWithoutPhoneOffersTheMailAddressToCopy() {
        click(R.id.contact)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("联系我们", shadowOf(dialog).title.toString())
        // The positive button is the copy action; the clipboard is compared with the email string
        // resource rather than a literal.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(app.getString(R.string.email), clip.getItemAt(0).text.toString())
    }

    @Test
    fun contactWithThePhoneOfTheConfigDials() {
        // Data.loadContent reads the config from the local server, which is stopped right after
        // loading; the dialog later reads the phone from what Data kept.
        val server = StubServer.start()
        try {
            runBlocking { Data.loadContent() }
        } finally {
            server.stop()
        }
        click(R.id.contact)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("400-800-1234", dialog.requireViewById<TextView>(R.id.phone).text.toString())
        dialog.requireViewById<View>(R.id.ok).performClick()
        val dial = started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-800-1234", dial.dataString)
    }

    @Test
    fun unregisterWipesEveryStoreAndClosesTheScreens() {
        // Seeds each store that unregister clears: the settings, the pay state and a database row.
        AppSettings.searchHistory = "[\"a\"]"
        UserState.isVip = true
        AppDatabase.instance.dramaDao().upsert(Drama().apply { id = 901 })
        click(R.id.unregister)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("[]", AppSettings.searchHistory)
        assertEquals(false, UserState.isVip)
        assertNull(AppDatabase.instance.dramaDao().findById(901))
        assertTrue(activity.isFinishing)
    }
}
