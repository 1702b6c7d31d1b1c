/*
 * Checks that AppSettings writes reach the persisted SharedPreferences file named mmkv.default,
 * and that clear() resets its flags to their defaults while per-key counts survive. The stored
 * values are read through a freshly constructed SharedPreferencesImpl rather than the cached
 * instance, so the assertions see what is on disk.
 */
package foundation

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import com.tools.app.base.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun settingsSurviveANewProcessRead() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        AppSettings.isPrivacyAccepted = true
        AppSettings.searchHistory = "[\"a\"]"
        AppSettings.setSomethingCount("x", 3)

        // a new process loads the stored file afresh
        val load = Class.forName("android.app.SharedPreferencesImpl")
            .getDeclaredConstructor(File::class.java, Int::class.java).apply { isAccessible = true }
        // The constructor is hidden, so reflection with the file and mode 0 builds an instance
        // that reads the file from disk instead of reusing the process-wide cached one.
        val stored = load.newInstance(app.getSharedPreferencesPath("mmkv.default"), 0) as SharedPreferences
        assertTrue(stored.getBoolean("isPrivacyAccepted", false))
        assertEquals("[\"a\"]", stored.getString("searchHistory", null))
        assertEquals(3, AppSettings.getSomethingCount("x"))

        AppSettings.clear()
        assertFalse(AppSettings.isPrivacyAccepted)
        assertTrue(AppSettings.isFirstShowVipPage)
        assertEquals(3, AppSettings.getSomethingCount("x")) // counts are kept apart from what clear() wipes
    }
}
