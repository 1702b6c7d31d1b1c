/*
 * End-to-end Robolectric tests of the app's start: the privacy consent dialogs on the splash
 * screen, initialisation, reward video bookkeeping and click reporting, the main tabs with the
 * home grid and category groups, the feed, and the follow list. Each test starts a StubServer
 * before it runs and stops it afterwards. idle advances the main looper by a span of time, and
 * waitFor idles and sleeps until a condition holds. dialog and click act on the most recently
 * shown dialog. Tests that skip the consent flow store the consent and initialise the app
 * themselves before building an activity.
 */
package appstart

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.touch.WindowCallbackWrapper
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.straw.berry.video.R
import com.tools.app.App
import com.tools.app.base.AppSettings
import com.tools.app.common.AdHelper
import com.tools.app.common.AdStats
import com.tools.app.common.openDrama
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.mvi.Data
import com.tools.app.ui.CategoryFragment
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.ui.FavorFragment
import com.tools.app.ui.FeedActivity
import com.tools.app.ui.HomeFragment
import com.tools.app.ui.MainActivity
import com.tools.app.ui.SplashActivity
import com.tools.app.ui.dialog.PrivacyDialog
import com.tools.app.ui.dialog.PrivacyStep2Dialog
import com.tools.app.ui.dialog.UnlockDialog
import com.tools.app.ui.view.ThreeDramaView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.ReportRoutes
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper's clock by ms and runs every task due in that span, so delayed
     * posts fire without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Checks up to 200 times. Each round advances the looper 50 ms and then sleeps 20 ms of real
     * time so background threads can progress, which comes to 10 s of looper time and 4 s of sleep
     * before it gives up.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle(50)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * The declared return type is non-null, so this fails if no dialog has been shown yet.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * requireViewById throws IllegalArgumentException when the latest dialog has no view with this
     * id, so the wrong dialog shows up as an exception.
     */
    private fun click(id: Int) = dialog().requireViewById<View>(id).performClick()

    @Test
    fun acceptingConsentStoresItInitsTheAppAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Before consent, the splash shows the first privacy dialog and the app is not yet
        // initialised.
        assertTrue(dialog() is PrivacyDialog)
        assertFalse(App.instance.initialized)
        // Accepting stores the consent and initialises the app at once, before any looper time
        // passes.
        click(R.id.accept)
        assertTrue(AppSettings.isPrivacyAccepted)
        assertTrue(App.instance.initialized)
        // The switch to MainActivity is posted with a delay, so 1.5 s of looper time is run before
        // checking the started intent.
        idle(1500)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun declineLeadsToStepTwoWhoseRetryReturnsAndSecondDeclineCloses() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Reject leads to the second dialog. Its accept goes back to the first dialog without
        // storing consent. A second reject from there finishes the splash, with nothing stored and
        // nothing initialised.
        click(R.id.reject)
        assertTrue(dialog() is PrivacyStep2Dialog)
        click(R.id.accept)
        assertTrue(dialog() is PrivacyDialog)
        click(R.id.reject)
        assertTrue(dialog() is PrivacyStep2Dialog)
        click(R.id.reject)
        assertTrue(splash.isFinishing)
        assertFalse(AppSettings.isPrivacyAccepted)
        assertFalse(App.instance.initialized)
    }

    @Test
    fun aSecondStartSkipsTheDialogsAndInitsFromTheApplication() {
        // With consent already stored, the application's onCreate initialises by itself, so the
        // splash shows no dialog and goes straight on to MainActivity.
        AppSettings.isPrivacyAccepted = true
        App.instance.onCreate()
        assertTrue(App.instance.initialized)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(null, ShadowDialog.getLatestDialog())
        idle(1500)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRewardVideoShownAfterInitRunsTheAppsBookkeeping() {
        AppSettings.isPrivacyAccepted = true
        App.instance.initAll()
        // The revenue is read first, so the assert checks the rise of 12.0 from this one show,
        // whatever the value was before.
        val revenue = AdStats.revenue
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bookkeeping is expected to be done when showRewardVideo returns: a reward count of
        // 1, revenue up by 12.0, and a recorded duration of at least 15000.
        AdHelper.showRewardVideo(main) {}
        assertEquals(1, AppSettings.getSomethingCount("action_reward_ad_count"))
        assertEquals(revenue + 12.0, AdStats.revenue, 0.0)
        assertTrue(AdStats.duration >= 15_000)
    }

    @Test
    fun aRewardVideoFromTheUnlockDialogReportsItsClickWithTheTouchOnItsWindow() {
        AppSettings.isPrivacyAccepted = true
        App.instance.initAll()
        analytics.ReportManager.get().init(App.instance, "", "") // as App does once the IBU config is in
        // Opening at episode 4 makes the detail screen ask to unlock. openDrama only starts an
        // intent on the application, and the next line takes that intent from the application's
        // shadow.
        openDrama(App.instance, Drama().apply { id = 1004; title = "剧"; total = 12; current = 4 })
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, shadowOf(App.instance).nextStartedActivity).setup().get()
        waitFor { ShadowDialog.getLatestDialog() is UnlockDialog }
        click(R.id.ad_btn)
        idle(200)
        // The detail window's callback is a WindowCallbackWrapper. The down at (10, 20) and the up
        // at (12, 22) pass through it before the ad is clicked.
        val window = detail.window.callback
        assertTrue(window is WindowCallbackWrapper)
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 12f, 22f, 0))
        TTRewardVideoAd.shown.click()
        // Each reported batch is a JSON array. The lambda flattens all batches and keeps the
        // ad_clk_event entries, and it is re-evaluated on every call because reports arrive
        // asynchronously.
        val clicks = { ReportRoutes.batches.flatMap { b -> (0 until b.length()).map(b::getJSONObject) }.filter { it.getString("key") == "ad_clk_event" } }
        waitFor { clicks().isNotEmpty() }
        val touch = clicks().last().getJSONObject("ext")
        // The ext of the latest click holds the recorded touch: the down and up coordinates as the
        // integers 10, 20, 12 and 22.
        assertEquals(listOf(10, 20, 12, 22), listOf("actionDownX", "actionDownY", "actionUpX", "actionUpY").map(touch::getInt))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi") // the start command's screen, tall enough for the ad row
    fun mainShowsFourTabsTheHomeGridAndTheCategoryGroupsWhoseAllOpensTheFeed() {
        AppSettings.isPrivacyAccepted = true
        App.instance.initAll()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.requireViewById<android.view.ViewGroup>(R.id.tab_layout)
        assertEquals(4, tabs.childCount)
        // single() fails if more than one fragment is attached, so at first only HomeFragment may
        // be present.
        val home = main.supportFragmentManager.fragments.single() as HomeFragment
        val grid = home.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // banner, recommend row and title, then the dramas of the first page
        waitFor { (grid.adapter?.itemCount ?: 0) > 3 }
        // the native ad under the recommend row shows on the first start
        waitFor { (home.requireView().findViewById<ViewGroup>(R.id.ad_view)?.childCount ?: 0) > 0 }
        // The home fragment's root view is the refresh layout. Each of the three rounds triggers a
        // load-more and waits until the grid has grown and the layout is back to None, so one load
        // never overlaps the next.
        val refresh = home.requireView() as SmartRefreshLayout
        repeat(3) {
            val before = grid.adapter!!.itemCount
            refresh.autoLoadMore()
            waitFor { grid.adapter!!.itemCount > before && refresh.state == RefreshState.None }
        }

        // Tab 1 adds a CategoryFragment. first is used because other fragments can be attached as
        // well.
        tabs.getChildAt(1).performClick()
        val category = main.supportFragmentManager.fragments.first { it is CategoryFragment }
        val content = category.requireView().requireViewById<android.view.ViewGroup>(R.id.content)
        waitFor { content.childCount > 1 }
        // groups that come again (a refresh) replace the shown ones
        val shown = content.childCount
        // replayCache.last() is the latest group list, so its reverse holds the same groups in
        // another order. tryEmit delivers that list without suspending.
        Data.getCategoriesFlow().tryEmit(Data.getCategoriesFlow().replayCache.last().reversed())
        idle(100)
        assertEquals(shown, content.childCount)
        // The first ThreeDramaView in the content is a group. Its all button starts FeedActivity
        // from main, and that intent is built into the feed screen.
        val group = (0 until content.childCount).map { content.getChildAt(it) }.first { it is ThreeDramaView }
        group.requireViewById<View>(R.id.all).performClick()
        val feed = shadowOf(main).nextStartedActivity
        assertEquals(FeedActivity::class.java.name, feed.component!!.className)
        val feedActivity = Robolectric.buildActivity(FeedActivity::class.java, feed).setup().get()
        val list = feedActivity.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val title = feedActivity.requireViewById<ViewGroup>(R.id.title_bar)
        // The feed's title bar shows the group's name in its last child.
        assertEquals(group.requireViewById<TextView>(R.id.group).text, (title.getChildAt(title.childCount - 1) as TextView).text)
        assertEquals(View.GONE, feedActivity.requireViewById<View>(R.id.select_all).visibility)
    }

    @Test
    fun theFollowTabsAllListsEveryFollowedDramaAndATapOpensOne() {
        AppSettings.isPrivacyAccepted = true
        App.instance.initAll()
        val dao = AppDatabase.instance.dramaDao()
        (1001L..1004L).forEach { dao.upsert(Drama().apply { id = it; title = "剧$it"; follow = true }) }
        // The feed is then expected to hold exactly this many rows, not just four.
        val followed = runBlocking { dao.observeFollowed().first() } // these four, and any an earlier test followed
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<ViewGroup>(R.id.tab_layout).getChildAt(2).performClick()
        val favor = main.supportFragmentManager.fragments.first { it is FavorFragment }.requireView()
        // Half a second of looper time lets the follow tab fill before its all button is tapped.
        idle(500)
        favor.requireViewById<View>(R.id.follow).requireViewById<View>(R.id.all).performClick()
        val feed = Robolectric.buildActivity(FeedActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = feed.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter?.itemCount == followed.size }
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView create enough
        // rows for getChildAt(3) to exist. Without a layout it has no children.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(3).performClick()
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(feed).nextStartedActivity.component!!.className)
    }
}
