/*
 * Robolectric tests of the ad mediation helpers: how AdQueue hands out and discards items, how
 * AdEventDispatcher maps show extras onto onAdShow, how AdSourceRouter picks a source from the
 * disabled sets and the package filter, and how three ad wrappers look up the request id. The
 * router test writes to AdConfig's shared sets and flag, and tearDown resets them after each test.
 */
package ads

import ad.queue.AdInfo
import ad.queue.AdQueue
import ads.bridge.AdEventDispatcher
import ads.bridge.AdSourceRouter
import app.core.ad.FullScreenVideoAdWrapper
import app.core.ad.NativeExpressAdWrapper
import app.core.ad.RewardVideoAdWrapper
import android.util.Pair
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.milavia.ad.sdk.FunAdType
import com.tools.app.AdEventListener
import config.SspConfig
import m4.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import v4.AdInstance

@RunWith(RobolectricTestRunner::class)
class MediationTest {
    @After
    fun tearDown() {
        AdConfig.disabledAdTypes.clear()
        AdConfig.disabledSidTypes.clear()
        AdConfig.appFilterEnabled = false
    }

    @Test
    fun queuePollKeepsItemsAndFlushDropsTheConsumedOrAll() {
        val discarded = mutableListOf<String>()
        // The callback collects each item the queue discards, so the asserts can see exactly what
        // flush and offer drop.
        val queue = AdQueue<String>(AdInfo("p", 0)) { discarded += it }
        queue.offer("a", false); queue.offer("b", false); queue.offer("c", false)
        assertEquals("a", queue.poll())
        assertEquals(2, queue.remaining())
        // flush(false) drops only what poll has already handed out, here a, so b is now at the
        // head.
        queue.flush(false)
        assertEquals(listOf("a"), discarded)
        assertEquals("b", queue.peek())
        queue.flush(true)
        assertEquals(listOf("a", "b", "c"), discarded)
        // After a full flush, an offer with false is refused and its item goes straight to the
        // discard callback. An offer with true is taken, so e is not discarded.
        assertFalse(queue.offer("d", false))
        assertTrue(queue.offer("e", true))
        assertEquals(listOf("a", "b", "c", "d"), discarded)
    }

    @Test
    fun dispatcherMapsExtrasToTheDetailedShow() {
        var got = ""
        val listener = object : AdEventListener() {
            override fun onAdShow(adType: String?, aid: String?, adAppId: String?, basePrice: Double) {
                got = "$adType $aid $adAppId $basePrice"
            }
        }
        // The type comes from the type extra and the base price from rvn, 2.5 here. The sid is
        // passed on as adAppId.
        AdEventDispatcher().onShow(listener, "sid", "aid", "iid", null, mapOf("type" to "csjRewardVideo", "rvn" to "2.5", "bid" to "yes"))
        assertEquals("csjRewardVideo aid sid 2.5", got)
        // With no type extra the listener gets an empty type. An rvn that is not a number gives a
        // base price of 0.0 instead of an error.
        AdEventDispatcher().onShow(listener, "sid", "aid", "iid", null, mapOf("rvn" to "abc"))
        assertEquals(" aid sid 0.0", got)
    }

    @Test
    fun routerDisablesTypesAndSidTypesAndFiltersByInstalledPackage() {
        val router = AdSourceRouter()
        val type = FunAdType.c(SspConfig.Pid(SspConfig.Ssp("csj"), "csjNative", "n", false, 1.0), FunAdType.AdType.NATIVE)
        assertNull(router.route("native", type))
        AdConfig.disabledSidTypes += Pair("csjNative", "native")
        // A disabled pair of sid and type applies only to that ad type string: native gets the
        // no-op source, while other still gets null.
        assertSame(router.noopSource, router.route("native", type))
        assertNull(router.route("other", type))
        AdConfig.disabledAdTypes += "csjNative"
        assertFalse(router.route("other", type).isEnabled)

        AdConfig.disabledAdTypes.clear()
        AdConfig.appFilterEnabled = true
        // canShow is expected to accept the application's own package and to refuse an unknown
        // name and a null package, so the context is set before routing.
        AdConfig.context = RuntimeEnvironment.getApplication()
        val source = router.route("other", type)
        assertSame(router.appFilterSource, source)
        assertTrue(source.canShow(AdInstance(AdConfig.context.packageName)))
        assertFalse(source.canShow(AdInstance("not.installed")))
        assertFalse(source.canShow(AdInstance(null)))
    }

    @Test
    fun aRequestIdMissingFromTheExtraInfoIsLookedUpAgainOnTheNextCall() {
        val reward = TTRewardVideoAd(JSONObject())
        val full = TTFullScreenVideoAd(JSONObject())
        val express = TTNativeExpressAd(RuntimeEnvironment.getApplication(), JSONObject())
        // onEach returns the extra-info maps themselves. Removing request_id here and putting it
        // back later therefore changes what the wrappers read, and the second round of calls shows
        // that an earlier null is not kept.
        val ids = listOf(reward.mediaExtraInfo, full.mediaExtraInfo, express.mediaExtraInfo).onEach { it.remove("request_id") }
        val wrappers = listOf(RewardVideoAdWrapper(reward), FullScreenVideoAdWrapper(full), NativeExpressAdWrapper(express))
        assertEquals(listOf(null, null, null), wrappers.map { it.getRequestId() })
        ids.forEach { it["request_id"] = "r1" }
        assertEquals(listOf("r1", "r1", "r1"), wrappers.map { it.getRequestId() })
    }
}
