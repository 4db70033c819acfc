/*
 * Formats 1000.0 with localized and reversed = true inside a composition under the en qualifier.
 * The expected "1,000.0" has a comma only among the integer digits and keeps the single fractional
 * zero.
 */
package compose.extension

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** English numbers shown with separators group only the digits before the decimal point. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class LocalizedNumberTest {

    @Test
    fun aThousandAsADoubleGetsItsCommaBeforeTheDecimalPoint() {
        var shown: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { shown = 1000.0.localized(reversed = true) }
        ShadowLooper.idleMainLooper()
        assertEquals("1,000.0", shown)
    }
}
