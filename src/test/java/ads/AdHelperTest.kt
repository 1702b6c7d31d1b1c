/*
 * Robolectric tests of AdHelper's reward-video and native-ad paths. Each test starts after
 * FunAdSdk.init with an AdEventListener that records every shown ad as type/id/appId and adds up
 * its base price. The test then drives AdHelper and checks the callback events, the recorded shows
 * and the views left in a container. TTAdNative.noFill lists placement ids that return no ad. It
 * is shared static state, so tearDown clears it to keep one test's empty placements out of the
 * next.
 */
package ads

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.milavia.ad.sdk.FunNativeView
import com.straw.berry.video.R
import com.tools.app.AdEventListener
import com.tools.app.common.AdCallbackAdapter
import com.tools.app.common.AdHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    /**
     * Each shown ad as "type/id/appId", in order. A one-item list proves exactly one ad was shown.
     */
    private val shows = mutableListOf<String>()
    /**
     * Sum of the base prices of shown ads, so 12.0 after one reward video means that show reported
     * 12.
     */
    private var price = 0.0
    /**
     * Callback events in the order AdHelper delivers them.
     */
    private val events = mutableListOf<String>()
    private lateinit var activity: Activity

    private val callback = object : AdCallbackAdapter() {
        override fun onImpression() { events += "show" }
        override fun onAdReward() { events += "reward" }
        override fun onDismiss() { events += "close" }
        // The adapter's own handling runs before fail is recorded.
        override fun onAdLoadFail() { super.onAdLoadFail(); events += "fail" }
    }

    /** FunAdSdk.init as App.initFunAd calls it. */
    private fun init(initEvents: MutableList<String>) {
        val app = RuntimeEnvironment.getApplication()
        // TT init is enabled and GDT and KS init are skipped, so the tt callback is the only
        // channel init recorded.
        FunAdSdk.init(
            FunInitConfig.Builder(app).setAppName("app").setAppId("5000").setChannel("test").setSkipGdtInit(true)
                .setSkipHwInit(false).setSkipTTInit(false).setSkipKsInit(true)
                .setChannelConfig(com.milavia.ad.sdk.channel.a_2.b().f(object : TTAdSdk.InitCallback {
                    override fun success() { initEvents += "tt" }
                    override fun fail(code: Int, msg: String?) {}
                }).e()).build(),
            object : AdEventListener() {
                override fun onAdShow(adType: String?, aid: String?, adAppId: String?, basePrice: Double) {
                    shows += "$adType/$aid/$adAppId"
                    price += basePrice
                }
            }, object : FunAdSdk.SdkInitListener {
                override fun onStarted() { initEvents += "started" }
                override fun onFinished() { initEvents += "finished" }
            })
    }

    @Before
    fun setUp() {
        // Init with a throwaway list so every test starts with the SDK set up. Tests that check
        // init events call init again with their own list.
        init(mutableListOf())
        // A set-up Activity gives AdHelper a window for its loading dialog and ad views.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = TTAdNative.noFill.clear()

    @Test
    fun initReportsStartAndFinishAndRunsTheTtInit() {
        val initEvents = mutableListOf<String>()
        init(initEvents)
        // The order shows that the TT init callback runs between FunAdSdk's start and finish, even
        // on this second init.
        assertEquals(listOf("started", "tt", "finished"), initEvents)
        assertTrue(TTAdSdk.isInitSuccess())
    }

    @Test
    fun rewardVideoShowsRewardsAndClosesThroughTheAppListener() {
        AdHelper.showRewardVideo(activity, callback)
        // One full reward video: impression, then reward, then dismissal.
        assertEquals(listOf("show", "reward", "close"), events)
        assertEquals(listOf("csjRewardVideo/rv_1/reward"), shows)
        assertEquals(12.0, price, 0.0)
        // The SDK keeps 15 as rv_1's duration after the show.
        assertEquals(15L, FunAdSdk.getDuration("rv_1"))
        // The loading dialog is closed once the ad finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun lambdaFormRunsOnReward() {
        var rewarded = false
        // The ad completes synchronously here, so the flag is already set when the call returns.
        AdHelper.showRewardVideo(activity) { rewarded = true }
        assertTrue(rewarded)
    }

    @Test
    fun withoutRewardFillTheFullScreenVideoServes() {
        // rv_1 gets no ad, so AdHelper falls back to the full-screen placement fs_1, and the
        // callback still sees all three events.
        TTAdNative.noFill += "rv_1"
        AdHelper.showRewardVideo(activity, callback)
        assertEquals(listOf("show", "reward", "close"), events)
        assertEquals(listOf("csjFullscreenVideo/fs_1/reward"), shows)
    }

    @Test
    fun noFillReportsTheErrorAndDismissesTheLoadingDialog() {
        // With both placements empty, only fail reaches the callback, and the loading dialog still
        // closes.
        TTAdNative.noFill += listOf("rv_1", "fs_1")
        AdHelper.showRewardVideo(activity, callback)
        assertEquals(listOf("fail"), events)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun nativeAdShowsTitleImageAndLogoInTheContainer() {
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        // The container's first child is a FunNativeView filled with the title, an image in
        // ad_content and a visible logo.
        AdHelper.loadAndShowNative(container)
        assertTrue(container.getChildAt(0) is FunNativeView)
        assertEquals("Placeholder ad nt_1", container.findViewById<TextView>(R.id.ad_title_short)!!.text.toString())
        assertTrue(container.findViewById<FrameLayout>(R.id.ad_content)!!.getChildAt(0) is ImageView)
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.ad_logo)!!.visibility)
        assertEquals(listOf("csjNative/nt_1/native"), shows)
        // a parent of another kind keeps its own layout params
        val row = LinearLayout(activity).also { activity.setContentView(it) }
        // Only the title is checked here, which is enough to show the ad view was inflated into
        // the row.
        AdHelper.loadAndShowNative(row)
        assertEquals("Placeholder ad nt_1", row.findViewById<TextView>(R.id.ad_title_short)!!.text.toString())
    }

    @Test
    fun withoutNativeFillTheDrawVideoExpressViewShows() {
        // With no native fill, AdHelper falls back to the draw-video placement dv_1.
        TTAdNative.noFill += "nt_1"
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        AdHelper.loadAndShowNative(container)
        // The express view is nested one level down: container, then a FrameLayout, then the
        // express TextView.
        val express = (container.getChildAt(0) as FrameLayout).getChildAt(0) as TextView
        assertEquals("Placeholder ad dv_1", express.text.toString())
        assertEquals(listOf("csjDrawVideo/dv_1/native"), shows)
    }
}
