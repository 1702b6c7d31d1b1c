/*
 * Drives SearchActivity through searching, result paging, the empty view and the search history
 * tags kept in AppSettings. Every test starts from cleared settings, with the activity opened as
 * the app does through SearchActivity.start from a host, so the intent carries the keyword. The
 * search helper types into the input, taps the search button and then idles, so results and tags
 * are drawn before assertions.
 */
package me

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.straw.berry.video.R
import com.tools.app.base.AppSettings
import com.tools.app.ui.DramaDetailActivity
import com.tools.app.ui.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: SearchActivity

    @Before
    fun setUp() {
        AppSettings.clear()
        open("")
    }

    private fun open(keyword: String) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get() // the main screen
        SearchActivity.start(host, keyword)
        // The captured intent is replayed into a real SearchActivity, so the extras that start()
        // puts in are what the activity sees.
        activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
    }

    private fun search(keyword: String) {
        activity.requireViewById<EditText>(R.id.input).setText(keyword)
        activity.requireViewById<View>(R.id.search).performClick()
        ShadowLooper.idleMainLooper()
    }

    private val list get() = activity.requireViewById<RecyclerView>(R.id.recycler_view)
    /**
     * Reads the history chips in display order, newest first.
     */
    private val tags get() = activity.requireViewById<FlexboxLayout>(R.id.flex).let { f -> (0 until f.childCount).map { (f.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun searchShowsCatalogResultsPagesAndOpensADrama() {
        open("之")
        // No text is typed here; the search runs on the keyword passed through start.
        activity.requireViewById<View>(R.id.search).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(16, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.empty).visibility)
        activity.requireViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        ShadowLooper.idleMainLooper()
        assertEquals(16, list.adapter!!.itemCount) // page 2 is empty
        // Without a layout pass the RecyclerView has no child views to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).performClick()
        assertEquals(DramaDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun noMatchShowsTheEmptyView() {
        search("无此剧")
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun emptyKeywordDoesNotSearch() {
        // Whitespace-only input counts as empty.
        search("  ")
        assertEquals("[]", AppSettings.searchHistory)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun historyKeepsTheLastTenOnceEachAndTagsSearchAgain() {
        (1..11).forEach { search("k$it") }
        search("k5")
        assertEquals(listOf("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), tags)
        open("")
        assertEquals("k5", tags[0]) // read back from the settings
        // Index 3 in the reloaded order (k5, k11, k10, k9) is k9; tapping it searches again and
        // moves it to the front.
        activity.requireViewById<FlexboxLayout>(R.id.flex).getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("k9", activity.requireViewById<EditText>(R.id.input).text.toString())
        assertEquals("k9", tags[0])
        activity.requireViewById<View>(R.id.history_clear).performClick()
        assertEquals(emptyList<String>(), tags)
        assertEquals("[]", AppSettings.searchHistory)
    }
}
