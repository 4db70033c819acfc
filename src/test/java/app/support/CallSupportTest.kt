/*
 * Builds a bare Robolectric activity and calls callSupport on it. It then reads the next intent
 * Robolectric recorded as started. The test passes only for ACTION_DIAL with a tel: URI made of
 * digits alone.
 */
package app.support

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The safety centre's "Call support" (43) opens the dialer on the support line's number. */
@RunWith(RobolectricTestRunner::class)
class CallSupportTest {

    @Test
    fun callSupportDialsTheSupportNumber() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.callSupport()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString(), Regex("tel:\\d+").matches(dial.data.toString()))
    }
}
