/*
 * Robolectric tests of the content layer against StubServer. They cover loading the category
 * groups and config, the tube page, recommendations, category paging and search, custom dramas,
 * cover loading, the home view model's paging, and episode locks with unlocks paid by coins or an
 * ad. start sets up ContextHolder and PaySdk before the server is started. hotOrder gives the
 * order that the recommendation and home expectations are built from.
 */
package content

import android.app.Application
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.straw.berry.video.R
import com.sun.net.httpserver.HttpServer
import com.tools.app.ContextHolder
import com.tools.app.common.loadImage
import com.tools.app.mvi.Api
import com.tools.app.mvi.Data
import com.tools.app.mvi.MainViewModel
import com.tools.pay.PayCoin
import com.tools.pay.PaySdk
import common.PayConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * With the application set to a plain Application, Robolectric does not create the manifest's
 * application class, so start sets up the context holders itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentTest {
    private lateinit var server: StubServer

    /** The catalog's dramas in recommendation order (most watched first). */
    private val hotOrder = listOf(1030L, 1025, 1020, 1015, 1010, 1005, 1034, 1029, 1024, 1019, 1014, 1009, 1004, 1033,
        1028, 1023, 1018, 1013, 1008, 1003, 1032, 1027, 1022, 1017, 1012, 1007, 1002, 1031, 1026, 1021, 1016, 1011, 1006, 1001)

    @Before
    fun start() {
        ContextHolder.init(RuntimeEnvironment.getApplication())
        PaySdk.context = RuntimeEnvironment.getApplication()
        PaySdk.payConfig = PayConfig(false, null, false, {}, null)
        server = StubServer.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs the main looper's queued tasks up to 300 times and sleeps 20 ms between checks, about 6
     * s of real time before it gives up.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun loadContentGroupsThreeSamplesPerCategoryAndReadsTheConfig() = runBlocking {
        // loadContent emits the groups on the categories flow. replayCache.last() reads the latest
        // emission without collecting.
        Data.loadContent()
        val groups = Data.getCategoriesFlow().replayCache.last()
        assertEquals(listOf("都市", "古装", "甜宠", "悬疑"), groups.map { it.name })
        assertEquals(listOf(1001L, 1005, 1009), groups[0].dramas.map { it.id })
        // all checks every group, so a group with more or fewer than three samples, or a drama of
        // another category, fails.
        assertTrue(groups.all { g -> g.dramas.size == 3 && g.dramas.all { it.type == g.name } })
        // drama 1034 is of a category the SDK does not list: it lands in no group
        assertTrue(groups.none { g -> g.dramas.any { it.id == 1034L } })
        // The config is read by the same load. The coin price of 30 is what the unlock tests below
        // charge.
        assertEquals("400-800-1234", Data.phone)
        assertEquals(30L, Data.coinPrice)
        assertEquals(2, Data.adCount)
        assertTrue(Data.isChecked())
        assertEquals("1,2,3", Data.defaultFreeIndexString())
    }

    @Test
    fun withATubeIdTheTubePagePagesTheKuaishouDramas() = runBlocking {
        // the shipped ks_tube_id is empty; the app context answers one here
        val app = RuntimeEnvironment.getApplication()
        // This Resources answers ks_tube_id with 7001 and hands every other id to the real
        // resources. The anonymous Application returning it is put into ContextHolder only for
        // loadContent.
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = if (id == R.string.ks_tube_id) "7001" else super.getString(id)
        }
        ContextHolder.init(object : Application() { override fun getResources() = res })
        // finally puts the real application back even when loadContent throws, so later calls see
        // the normal context.
        try { Data.loadContent() } finally { ContextHolder.init(app) }
        // With pages of four, page 1 gives 2001 to 2004 and page 2 the two left, 2005 and 2006.
        assertEquals(listOf(2001L, 2002, 2003, 2004), Data.fetchTubeDramas(1, 4).map { it.id })
        val page2 = Data.fetchTubeDramas(2, 4)
        assertEquals(listOf(2005L, 2006), page2.map { it.id })
        assertEquals(listOf("ks", "ks"), page2.map { it.source })
    }

    @Test
    fun recommendGivesThreeAtATimeGoingRoundTheCatalogInPagesOf30() = runBlocking {
        // 15 calls of three give 45 ids, more than the 34 in hotOrder, so the run must wrap
        // around.
        val calls = List(15) { Data.getRecommend() }
        assertTrue(calls.all { it.size == 3 })
        // one run in recommendation order, wherever the queue stood: page 2 takes the last four, then starts over
        val ids = calls.flatten().map { it.id }
        val start = hotOrder.indexOf(ids[0])
        // The start depends on where earlier calls left the queue. Each id at position i must be
        // hotOrder[(start + i) % 34], so a start at index 31 gives 1011, 1006, 1001 and then 1030
        // again.
        assertEquals(ids.indices.map { hotOrder[(start + it) % hotOrder.size] }, ids)
    }

    @Test
    fun categoryPagesSearchAndCustomDramas() = runBlocking {
        // 1002 is passed in the third argument and is absent from the result. The seven ids
        // returned are the rest of page 1.
        val cat = Data.fetchDramasByCategory("古装", 1, listOf(1002L))
        assertEquals(listOf(1006L, 1010, 1014, 1018, 1022, 1026, 1030), cat.map { it.id })
        // Page 2 of this category is empty.
        assertTrue(Data.fetchDramasByCategory("古装", 2, emptyList()).isEmpty())
        assertEquals(listOf(1001L, 1004, 1019, 1022), Data.search("逆袭", 1).map { it.id })
        val custom = Data.loadCustom()
        // The ids are compared as a set, so the order of the custom dramas does not matter.
        assertEquals(setOf(3001L, 3002, 3003, 3004, 3005), custom.map { it.id }.toSet())
        assertTrue(custom.all { it.source == "custom" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCoverLoadsFromTheServerIntoAnImageView() {
        // The cover URL of the first drama in the category is loaded into a 120 by 160 view in a
        // real activity.
        val cover = runBlocking { Data.fetchDramasByCategory("古装", 1, emptyList()) }.first().coverImage
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val image = ImageView(activity).also { activity.setContentView(it, ViewGroup.LayoutParams(120, 160)) }
        image.loadImage(cover)
        waitFor { image.drawable is BitmapDrawable }
        // Native graphics mode decodes real pixels, so pixel (60, 80) of the bitmap must be fully
        // opaque, with alpha 255.
        assertEquals(255, Color.alpha((image.drawable as BitmapDrawable).bitmap.getPixel(60, 80)))
    }

    @Test
    fun homePagesByTwelveWithTheFeedOfTheHomeConfig() {
        val vm = MainViewModel()
        vm.loadInitialData()
        // the feed of the home config joins the recommendations once both are in
        waitFor { vm.uiState.value.bannerData.isNotEmpty() && (vm.uiState.value.dramaData.isNotEmpty() || vm.uiState.value.recommendData.isEmpty()) }
        // The banner holds the first two ids of hotOrder.
        assertEquals(listOf(1030L, 1025), vm.uiState.value.bannerData.map { it.id })
        vm.loadHomeData(true)
        // A refresh (true) is waited on until 3001 from the home config's feed has joined. loading
        // then reads 1 and the list holds the first twelve of hotOrder.
        waitFor { vm.uiState.value.dramaData.any { it.id == 3001L } }
        assertEquals(1, vm.uiState.value.loading)
        assertTrue(vm.uiState.value.dramaData.map { it.id }.containsAll(hotOrder.take(12)))
        // page 2 is the feed's last page: its one drama (1012) comes only from the feed
        vm.loadHomeData(false)
        // loading counts the pages loaded, so 2 marks the end of the second load.
        waitFor { vm.uiState.value.loading == 2 }
        val page2 = vm.uiState.value.dramaData.map { it.id }
        assertTrue(page2.containsAll(hotOrder.subList(12, 24) + 1012L))
        // 1030, which is on page 1, is gone, so the second page replaces the list instead of
        // adding to it.
        assertFalse(page2.contains(1030L))
    }

    @Test
    fun episodesCarryLocksAndUnlockByCoinsOrAdSetsTheBalance() = runBlocking {
        val list = Api.fetchDramaEpisodeDetail(1001)!!.list!!
        assertEquals(12, list.size)
        // Episodes 1 to 3 are free and episode 4 is locked. Each video URL points at the server's
        // media path for the drama and episode.
        assertEquals(listOf(0, 0, 0, 1), list.take(4).map { it.lock })
        assertEquals(server.url() + "/media/1001/1.flv", list[0].video!!.url)
        PayCoin.addCoin(100)
        assertTrue(Api.unlockEpisode(list[3].id))
        // The coin price of 30 is taken from 100, leaving 70.
        assertEquals(70L, PayCoin.getCoinBalance())
        // With true as the second argument the unlock costs no coins, so the balance stays at 70.
        assertTrue(Api.unlockEpisode(list[4].id, true))
        assertEquals(70L, PayCoin.getCoinBalance())
        // A fresh fetch shows episodes 4 and 5 unlocked and episode 6 still locked.
        assertEquals(listOf(0, 0, 1), Api.fetchDramaEpisodeDetail(1001)!!.list!!.subList(3, 6).map { it.lock })
    }

    @Test
    fun anHttpErrorGivesNullOrFalse() = runBlocking {
        assertNull(Api.fetchDramaEpisodeDetail(999))
        PayCoin.addCoin(100)
        repeat(3) { assertTrue(Api.unlockEpisode("1002-${it + 4}")) }
        // 100 coins buy three episodes at 30; the fourth is refused
        assertFalse(Api.unlockEpisode("1002-7"))
        // The refused unlock leaves the balance at 10.
        assertEquals(10L, PayCoin.getCoinBalance())
        // a 200 whose body breaks off gives null as well
        val http = StubServer::class.java.getDeclaredField("http").apply { isAccessible = true }.get(server) as HttpServer
        http.removeContext("/api/v1/video/tube")
        // The handler announces 100 bytes but sends one and closes, so the client gets a truncated
        // body.
        http.createContext("/api/v1/video/tube") { it.sendResponseHeaders(200, 100); it.responseBody.apply { write("{".toByteArray()); flush() }; it.close() }
        // withTimeout limits the call to 10 s, so a read that hangs fails the test instead of
        // blocking it.
        assertNull(withTimeout(10_000) { Api.fetchDramaEpisodeDetail(1001) })
    }
}
