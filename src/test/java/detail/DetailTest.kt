/*
 * Robolectric tests of the drama detail screen: playback through the player registry, pause and
 * resume, the long-press info sheet, locked episodes unlocked by coins or a reward ad, the VIP
 * case, choosing an episode, and following. setUp initialises storage, StubServer, reporting and
 * the pay SDK, then waits until the pay init's coroutine has finished and a user is present. It
 * then loads content and registers InstantDecoder as default player 9, so most tests play without
 * media. The helpers open a drama as the lists do, read the episode label, tell which episode
 * index is playing, and read the stored drama row.
 */
package detail

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.FunAdSdk
import ads.FunInitConfig
import reporting.ReportConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.milavia.report.sdk.FunReportSdk
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.player.BaseInternalPlayer
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.straw.berry.video.R
import com.tools.app.AdEventListener
import com.tools.app.ContextHolder
import com.tools.app.common.openDrama
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.mvi.Data
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.ui.RechargeActivity
import com.tools.app.ui.adapter.DramaAdapter
import com.tools.app.ui.dialog.DramaChooseDialog
import com.tools.app.ui.dialog.DramaInfoDialog
import com.tools.app.ui.dialog.UnlockDialog
import com.tools.app.ui.view.ExoMediaPlayer
import com.tencent.mmkv.MMKV
import com.tools.pay.PayCoin
import com.tools.pay.PayCore
import com.tools.pay.PaySdk
import common.PayConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import playerinfo.PlayerEntry
import stubserver.StubServer
import videoplayer.PlayerInit
import videoplayer.PlayerRegistry
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailTest {
    private lateinit var server: StubServer
    private val app = RuntimeEnvironment.getApplication()

    /** The decoder of these tests: a source is prepared at once and plays without media. */
    class InstantDecoder : BaseInternalPlayer() {
        override fun setDataSource(dataSource: DataSource) = updateStatus(STATE_PREPARED)
        override fun start() = updateStatus(STATE_STARTED)
        override fun pause() = updateStatus(STATE_PAUSED)
        override fun stop() = updateStatus(STATE_STOPPED)
        override fun destroy() = updateStatus(STATE_END)
        // seekTo only records the position. Tests compare the record's size to tell whether the
        // player sought.
        override fun seekTo(msc: Int) { seeks += msc }
        // isPlaying follows the status that start sets, so pause or stop makes it false.
        override fun isPlaying() = state == STATE_STARTED
        override fun getDuration() = 60_000

        companion object {
            /**
             * Kept in the companion and only ever appended to, so tests compare its size before
             * and after an action instead of expecting a fixed count.
             */
            val seeks = mutableListOf<Int>()
        }
    }

    @Before
    fun setUp() {
        ContextHolder.init(app)
        MMKV.initialize(app)
        server = StubServer.start()
        FunReportSdk.getInstance().init(app, ReportConfig.Builder(app).setChannel("official").setAppId(10002).build()) // as App does: the dialogs report clicks
        // Cleared so that the wait below can only end once this init has fetched a user.
        PayCore.userInfoFlow.value = null
        // The scope's children before init, so the job that init launches can be told apart from
        // them.
        val earlier = PayCore.scope.coroutineContext.job.children.toSet()
        PaySdk.init(app, PayConfig(false, null, false, {}, null))
        // the init fetches the user and the coin balance at once: both are to have landed before a test acts
        val init = PayCore.scope.coroutineContext.job.children.first { it !in earlier }
        waitFor { init.isCompleted && PayCore.userInfoFlow.value != null }
        runBlocking { Data.loadContent() } // coin price 30, episodes 1-3 free
        // Entry 9 names InstantDecoder by class name, and making it the default lets the video
        // views use it.
        PlayerRegistry.register(PlayerEntry(9, InstantDecoder::class.java.name, "test"))
        PlayerRegistry.setDefault(9)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Up to 600 rounds of 50 ms of looper time plus a 20 ms sleep: at most 30 s of looper time and
     * 12 s of real time.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Opens the drama as the lists do (openDrama) and starts the screen it asks for. */
    private fun open(id: Long, current: Int = 1): DramaDetailActivity = openScreen(id, current).get()

    /**
     * openDrama only starts an intent on the application. That intent is taken from the
     * application's shadow and built into the detail activity through setup.
     */
    private fun openScreen(id: Long, current: Int = 1): ActivityController<DramaDetailActivity> {
        openDrama(app, Drama().apply { this.id = id; title = "剧$id"; total = 12; this.current = current })
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(DramaDetailActivity::class.java, intent).setup()
    }

    private fun DramaDetailActivity.index() = findViewById<TextView>(R.id.index_text)!!.text.toString()

    /**
     * Gives the tag of the first row's video view while it plays, or null otherwise. The tests
     * compare it with a 0-based episode index, so episode 4 is 3.
     */
    private fun DramaDetailActivity.playing() =
        (findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0)?.findViewById<BaseVideoView>(R.id.video_view))
            ?.takeIf { it.isPlaying }?.tag

    private fun unlockDialog(): Dialog {
        waitFor { ShadowDialog.getLatestDialog() is UnlockDialog }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * !! fails the test when no row was stored for the id.
     */
    private fun stored(id: Long) = AppDatabase.instance.dramaDao().findById(id)!!

    @Test
    fun openingADramaPlaysTheServedEpisodesThroughTheRealDecoderOneAfterTheOther() {
        // as App.initMediaPlayer
        PlayerRegistry.register(PlayerEntry(1, ExoMediaPlayer::class.java.name, "ExoPlayer"))
        // ExoMediaPlayer, registered as 1 and made the default, replaces InstantDecoder for this
        // test only, so the served episode is really decoded.
        PlayerRegistry.setDefault(1)
        PlayerInit.init(app)
        val a = open(1001)
        waitFor { a.playing() == 0 }
        assertEquals("第1集", a.index())
        // A positive width shows that the label was laid out, not just given text.
        assertTrue(a.findViewById<View>(R.id.index_text)!!.width > 0)
        assertEquals(View.GONE, a.findViewById<View>(R.id.play)!!.visibility)
        // Opening stores the drama with the config's free episodes and a play count of 1.
        assertEquals("1,2,3", stored(1001).freeIndexString)
        assertEquals(1, stored(1001).play)
        // The seek bar is the first child of the first child of the video view; the cover test
        // uses the same path.
        val bar = (a.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<ViewGroup>(R.id.video_view)!!.getChildAt(0) as ViewGroup).getChildAt(0) as SeekBar
        // A progress above 0 shows real playback. When episode 1 ends, the player goes on to index
        // 1 by itself.
        waitFor { bar.progress > 0 }
        waitFor { a.playing() == 1 }
        assertEquals("第2集", a.index())
    }

    @Test
    fun coverTapPausesAndResumesAndTheSeekBarSeeks() {
        val a = open(1008)
        waitFor { a.playing() == 0 }
        val video = a.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<BaseVideoView>(R.id.video_view)!!
        val cover = video.getChildAt(0) as ViewGroup
        // The first tap on the cover pauses and the second one resumes.
        cover.performClick()
        assertFalse(video.isPlaying)
        val seeks = InstantDecoder.seeks.size
        cover.performClick()
        assertTrue(video.isPlaying)
        assertEquals(seeks, InstantDecoder.seeks.size) // goes on where it paused
        val bar = cover.getChildAt(0) as SeekBar
        // Setting progress 40 and then ending the drag makes the player seek, and the recorded
        // seek is 40, the bar's progress unchanged.
        bar.progress = 40
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals(40, InstantDecoder.seeks.last())
    }

    @Test
    fun leavingTheScreenPausesAndComingBackGoesOnWhereItStopped() {
        val screen = openScreen(1010)
        val a = screen.get()
        waitFor { a.playing() == 0 }
        val seeks = InstantDecoder.seeks.size
        // After pause nothing plays. A resume followed by a window focus change brings playback
        // back without a new seek.
        screen.pause()
        assertEquals(null, a.playing())
        screen.resume().windowFocusChanged(true) // back in front, as on a device
        waitFor { a.playing() == 0 }
        assertEquals(seeks, InstantDecoder.seeks.size)
    }

    @Test
    fun longPressOpensTheInfoSheetWhoseDeleteDropsTheDrama() {
        // The adapter is bound by hand into a plain activity, so the long press works without the
        // detail screen. Delete leaves one of the two items.
        val adapter = DramaAdapter().apply { replaceItems(listOf(Drama().apply { id = 1; title = "甲" }, Drama().apply { id = 2 })) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 0) }
        holder.itemView.performLongClick()
        val sheet = ShadowDialog.getLatestDialog() as DramaInfoDialog
        assertEquals("甲", sheet.findViewById<TextView>(R.id.title)!!.text.toString())
        sheet.findViewById<View>(R.id.delete)!!.performClick()
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun lockedEpisodeAsksToUnlockAndCoinsUnlockIt() {
        // 100 coins, so the unlock at 30 is expected to leave 70.
        runBlocking { PayCoin.addCoin(100) }
        val a = open(1002, current = 4)
        val dialog = unlockDialog()
        // Episode 4 is locked, so its label shows but nothing plays until it is unlocked.
        assertEquals("第4集", a.index())
        assertEquals(null, a.playing())
        dialog.findViewById<View>(R.id.coin_btn)!!.performClick()
        waitFor { a.playing() == 3 }
        assertFalse(dialog.isShowing)
        assertEquals(70L, PayCoin.getCoinBalance())
        // The coin unlock closes the dialog, plays index 3 and adds episode 4 to the stored free
        // list.
        assertEquals("1,2,3,4", stored(1002).freeIndexString)
    }

    @Test
    fun tooFewCoinsOpenRecharge() {
        val a = open(1003, current = 5)
        val dialog = unlockDialog()
        // This test adds no coins, so the coin button opens RechargeActivity. The dialog stays
        // open and episode 5 stays locked.
        dialog.findViewById<View>(R.id.coin_btn)!!.performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(dialog.isShowing)
        assertTrue(stored(1003).isLocked(5))
    }

    @Test
    fun closedUnlockDialogLeavesTheEpisodeLockedAndACoverTapAsksAgain() {
        val a = open(1009, current = 6)
        val dialog = unlockDialog()
        dialog.findViewById<View>(R.id.close)!!.performClick()
        val video = a.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).findViewById<BaseVideoView>(R.id.video_view)!!
        (video.getChildAt(0) as ViewGroup).performClick()
        // A tap on the cover after close is expected to show a new unlock dialog. The identity
        // check tells it apart from the closed one.
        waitFor { ShadowDialog.getLatestDialog().let { it is UnlockDialog && it !== dialog && it.isShowing } }
        assertEquals(null, a.playing())
        assertTrue(stored(1009).isLocked(6))
    }

    @Test
    fun rewardAdUnlocks() {
        // The ad SDK is initialised with Gdt and Ks init skipped and callbacks that do nothing, so
        // the ad button can show a reward video.
        FunAdSdk.init(FunInitConfig.Builder(app).setAppId("5000").setSkipGdtInit(true).setSkipKsInit(true)
            .setChannelConfig(com.milavia.ad.sdk.channel.a_2.b().f(object : TTAdSdk.InitCallback {
                override fun success() {}
                override fun fail(code: Int, msg: String?) {}
            }).e()).build(), AdEventListener(), object : FunAdSdk.SdkInitListener {
            override fun onStarted() {}
            override fun onFinished() {}
        })
        val a = open(1004, current = 4)
        val dialog = unlockDialog()
        dialog.findViewById<View>(R.id.ad_btn)!!.performClick()
        // The reward ad unlocks episode 4, so index 3 plays, the dialog closes and the stored row
        // is unlocked.
        waitFor { a.playing() == 3 }
        assertFalse(dialog.isShowing)
        assertFalse(stored(1004).isLocked(4))
    }

    @Test
    fun vipSeesNoLock() {
        // With a VIP user set before opening, episode 6 plays at once with no dialog and stays
        // unlocked in storage.
        PayCore.userInfoFlow.value = UserInfo(userId = "1", isVip = true)
        val a = open(1005, current = 6)
        waitFor { a.playing() == 5 }
        assertFalse(ShadowDialog.getLatestDialog() is UnlockDialog)
        assertFalse(stored(1005).isLocked(6))
    }

    @Test
    fun choosingAnEpisodeMovesThePlayer() {
        val a = open(1006)
        waitFor { a.playing() == 0 }
        a.findViewById<View>(R.id.choose)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DramaChooseDialog
        val grid = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { grid.childCount >= 4 }
        // The grid marks locked episodes, so the fourth cell shows its lock.
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById<View>(R.id.lock)!!.visibility) // episode 4 is locked
        // Tapping the second cell plays index 1 and stores current as 2, which is 1-based.
        grid.getChildAt(1).performClick()
        waitFor { a.playing() == 1 }
        assertEquals("第2集", a.index())
        assertEquals(2, stored(1006).current)
    }

    @Test
    fun followStoresTheDramaForTheFollowTab() {
        val a = open(1007)
        // The follow tap marks the button selected and stores the drama as followed, which is what
        // the follow tab's list reads.
        a.findViewById<View>(R.id.follow)!!.performClick()
        val followed = runBlocking { AppDatabase.instance.dramaDao().observeFollowed().first() }
        assertTrue(a.findViewById<View>(R.id.follow)!!.isSelected)
        assertTrue(1007L in followed.map { it.id })
    }
}
