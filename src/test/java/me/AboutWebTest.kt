/*
 * Verifies that the About screen and the shared navigation helpers land on WebViewActivity with
 * the expected title and URL, and checks the share chooser and clipboard copy. The page helper
 * starts each captured intent as a real WebViewActivity and reads back what it displays, so every
 * check covers both the intent and how the activity renders it.
 */
package me

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.straw.berry.video.R
import com.tools.app.WebViewActivity
import com.tools.app.common.copyToClipboard
import com.tools.app.common.openVipSubscription
import com.tools.app.common.openVipTerms
import com.tools.app.common.shareApp
import com.tools.app.ui.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutWebTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The page a WebViewActivity intent shows: its title and the URL its WebView loads. */
    private fun page(intent: Intent): Pair<String, String?> {
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Relies on the layout shape: the content root's first child is a container whose first
        // child holds the title at index 1, and whose second child is the WebView.
        val root = web.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val title = (root.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        return title.text.toString() to shadowOf(root.getChildAt(1) as WebView).lastLoadedUrl
    }

    @Test
    fun aboutShowsTheVersionAndOpensAgreementAndPolicy() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.0.2", about.requireViewById<TextView>(R.id.app_version).text.toString())
        about.requireViewById<View>(R.id.user_agreement).performClick()
        // nextStartedActivity pops the activity's queue of started intents, so the second read
        // sees only the privacy intent.
        assertEquals("用户协议" to "https://www.example.com/agreement.html", page(shadowOf(about).nextStartedActivity))
        about.requireViewById<View>(R.id.privacy).performClick()
        assertEquals("隐私政策" to "https://www.example.com/privacy.html", page(shadowOf(about).nextStartedActivity))
    }

    @Test
    fun vipTermsAndSubscriptionPagesOpenFromTheAppContext() {
        // Started from the application context, so the intents land on the application's queue
        // rather than an activity's.
        openVipTerms(app)
        assertEquals("会员服务协议" to "https://www.example.com/vip_terms.html", page(shadowOf(app).nextStartedActivity))
        openVipSubscription(app)
        val intent = shadowOf(app).nextStartedActivity
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; this checks
        // that the helper adds it.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("会员自动续费协议" to "https://www.example.com/vip_renewal.html", page(intent))
    }

    @Test
    fun shareAndCopy() {
        shareApp()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT; the untyped getter used here
        // is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.example.com/share"))
        "abc".copyToClipboard()
        assertEquals("abc", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }
}
