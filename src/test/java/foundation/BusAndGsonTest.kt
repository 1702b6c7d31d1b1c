/*
 * Checks two shared helpers under Robolectric: the flow event bus and the app's Gson instance. On
 * the bus, an observer registered with isSticky receives the last event posted before it
 * subscribed, while a plain observer only sees events posted afterwards. On Gson, map reading
 * keeps whole numbers as Int, and reading into Item turns a numeric string into an Int and an
 * empty string into 0. The main looper is drained after each post or registration, because
 * deliveries are only asserted once that queue is idle.
 */
package foundation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.reflect.TypeToken
import com.tools.app.ContextHolder
import com.tools.app.PkgConfigEvent
import com.tools.app.common.gson
import com.tools.app.flowbus.observeEvent
import com.tools.app.flowbus.postEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusAndGsonTest {

    /**
     * An owner that is already RESUMED, so observers registered on it are active at once without
     * driving an activity.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stickyObserversGetTheLastEventPlainOnesOnlyLaterOnes() {
        ContextHolder.init(RuntimeEnvironment.getApplication())
        val owner = Owner()
        postEvent(PkgConfigEvent, true)
        idle()
        val plain = mutableListOf<Any>()
        val sticky = mutableListOf<Any>()
        owner.observeEvent(PkgConfigEvent) { plain += it }
        owner.observeEvent(PkgConfigEvent, isSticky = true) { sticky += it }
        idle()
        assertEquals(emptyList<Any>(), plain)
        assertEquals(listOf<Any>(true), sticky)

        // A second post with a different payload type (Int after Boolean) reaches both observers,
        // and the sticky list keeps its replayed first value ahead of it.
        postEvent(PkgConfigEvent, 2)
        idle()
        assertEquals(listOf<Any>(2), plain)
        assertEquals(listOf<Any>(true, 2), sticky)
    }

    class Item {
        var count: Int = -1
    }

    @Test
    fun gsonReadsWholeNumbersAsInts() {
        val map: Map<String, Any> = gson().fromJson("""{"a":3,"b":1.5,"c":[2]}""", object : TypeToken<Map<String, Any>>() {}.type)
        assertEquals(3, map["a"])
        assertEquals(1.5, map["b"])
        assertEquals(listOf(2), map["c"])
        assertEquals(12, gson().fromJson("""{"count":"12"}""", Item::class.java).count)
        assertEquals(0, gson().fromJson("""{"count":""}""", Item::class.java).count)
    }
}
