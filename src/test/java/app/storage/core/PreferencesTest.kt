/*
 * Writes a string and a long through Preferences once AppContext is attached, then reads them
 * back, including the fallback for a key that is absent.
 */
package app.storage.core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    @Test
    fun storesValuesInTheAppsPreferences() {
        AppContext.attach(RuntimeEnvironment.getApplication())
        Preferences.put("token", "abc")
        Preferences.put("time", 42L)
        assertEquals("abc", Preferences.getString("token"))
        assertEquals(42L, Preferences.getLong("time"))
        // A key that was never set returns the default passed in.
        assertEquals("none", Preferences.getString("missing", "none"))
    }
}
