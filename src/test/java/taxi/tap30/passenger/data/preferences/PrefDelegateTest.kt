package taxi.tap30.passenger.data.preferences

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefDelegateTest {

    @Test
    fun deleteEverythingClearsTheDefaultFilesButKeepsNamedOnes() {
        val context = RuntimeEnvironment.getApplication()
        PrefDelegate.init(context)
        context.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("token", "a").commit()
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("count", 3).commit()
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("seen", true).commit()

        PrefDelegate.deleteEverything()

        assertFalse(context.getSharedPreferences("default", Context.MODE_PRIVATE).contains("token"))
        assertFalse(context.getSharedPreferences("", Context.MODE_PRIVATE).contains("count"))
        assertEquals(true, context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("seen", false))
    }
}
