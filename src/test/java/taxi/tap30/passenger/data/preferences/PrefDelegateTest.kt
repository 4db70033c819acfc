/*
 * Puts one value each into the preference files named "default", the one with an empty name, and
 * "settings", then calls PrefDelegate.deleteEverything. The first two files must lose their keys,
 * while "settings" keeps its value.
 */
package taxi.tap30.passenger.data.preferences

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PrefDelegateTest : PreferencesCase() {

    @Test
    fun deleteEverythingClearsTheDefaultFilesButKeepsNamedOnes() {
        // commit() writes synchronously, so all three values are on disk before deleteEverything
        // runs.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("token", "a").commit()
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("count", 3).commit()
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("seen", true).commit()

        PrefDelegate.deleteEverything()

        assertFalse(app.getSharedPreferences("default", Context.MODE_PRIVATE).contains("token"))
        assertFalse(app.getSharedPreferences("", Context.MODE_PRIVATE).contains("count"))
        assertEquals(true, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("seen", false))
    }
}
