/*
 * Robolectric tests of BaseVideoView playback through the player registry. Before each test,
 * ExoMediaPlayer is registered as decoder 1 and made the default. Each test builds a view over a
 * temporary FLV file and records the view's listener callbacks in two lists. runUntil advances the
 * main looper's clock in steps, so that preparation and playback callbacks land before the
 * assertions read those lists.
 */
package player

import android.net.Uri
import android.os.Looper
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.player.BaseInternalPlayer.*
import com.kk.taurus.playerbase.widget.BaseVideoView
import com.tools.app.ui.view.ExoMediaPlayer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playerinfo.PlayerEntry
import stubserver.ContentRoutes
import videoplayer.PlayerInit
import videoplayer.PlayerRegistry
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Int>()
    private val statuses = mutableListOf<Int>()

    /** The stand-in server's episode file, of the given length. */
    private fun flv(seconds: Double) = File.createTempFile("episode", ".flv").apply { writeBytes(ContentRoutes.flv(seconds)) }

    /**
     * The listener is attached before setDataSource, so the STATE_INITIALIZED status produced by
     * setting the source is recorded.
     */
    private fun view(seconds: Double) = BaseVideoView(context).apply {
        // Code -99031 carries a status in the bundle's int_data and goes to statuses. Every other
        // code goes to events, so the two lists hold separate streams.
        setOnPlayerEventListener { code, b -> if (code == -99031) statuses += b!!.getInt("int_data") else events += code }
        setDataSource(DataSource(Uri.fromFile(flv(seconds)).toString()))
    }

    private fun runUntil(done: () -> Boolean) {
        // At most 400 rounds of 50 ms looper time, about 20 seconds, with a short real sleep
        // between rounds.
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // On timeout both lists go into the failure message, so the last state reached can be
        // seen.
        fail("events $events, statuses $statuses")
    }

    @Before
    fun initMediaPlayer() { // as App.initMediaPlayer
        PlayerRegistry.setDebug(true)
        PlayerRegistry.register(PlayerEntry(1, ExoMediaPlayer::class.java.name, "ExoPlayer"))
        PlayerRegistry.setDefault(1)
        PlayerInit.init(context)
    }

    @Test
    fun viewsPlayThroughTheDefaultDecoderById() {
        // Decoder 2 names a class that does not exist. While 1 is the default, a view builds and
        // reaches STATE_INITIALIZED. After the default changes to 2, building a view throws, so
        // the decoder is resolved from the current default id.
        PlayerRegistry.register(PlayerEntry(2, "no.such.Decoder", "none"))
        view(1.0)
        assertEquals(listOf(STATE_INITIALIZED), statuses)
        PlayerRegistry.setDefault(2)
        assertThrows(ClassNotFoundException::class.java) { view(1.0) }
    }

    @Test
    fun localFlvReportsPreparedThenComplete() {
        view(0.3).start()
        runUntil { -99016 in events }
        // For a 0.3-second file, -99018 comes before -99016 and no other event codes are reported.
        assertEquals(listOf(-99018, -99016), events)
        assertEquals(listOf(STATE_INITIALIZED, STATE_PREPARED, STATE_STARTED, STATE_PLAYBACK_COMPLETE), statuses)
    }

    @Test
    fun pauseResumeAndStopFollowTheStateRules() {
        val v = view(30.0)
        runUntil { -99018 in events }
        v.pause() // not started yet: ignored
        v.start()
        assertTrue(v.isPlaying)
        v.pause(); v.pause()
        assertFalse(v.isPlaying)
        v.start() // resumes
        v.stop(); v.stop(); v.pause(); v.seekTo(5) // all ignored once stopped
        // The ignored calls add no status, so only six statuses appear despite the repeated pause
        // and stop calls.
        assertEquals(listOf(STATE_INITIALIZED, STATE_PREPARED, STATE_STARTED, STATE_PAUSED, STATE_STARTED, STATE_STOPPED), statuses)
        v.start() // a stopped source is prepared again
        runUntil { v.isPlaying }
        v.stopPlayback(); v.start()
        // drop(6) skips the first run's six statuses. Starting after stop goes back through
        // initialization and preparation, and start after stopPlayback adds nothing after
        // STATE_END.
        assertEquals(listOf(STATE_INITIALIZED, STATE_PREPARED, STATE_STARTED, STATE_END), statuses.drop(6))
    }
}
