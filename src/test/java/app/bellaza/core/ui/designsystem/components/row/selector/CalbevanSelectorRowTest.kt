/*
 * Renders a disabled and an enabled selector row in one column and compares their heights. The
 * enabled row draws its divider and is expected to be taller.
 */
package app.bellaza.core.ui.designsystem.components.row.selector

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import textframe.TextFrameContent

/** The selector row passes its flags on to the base row. */
@RunWith(RobolectricTestRunner::class)
class CalbevanSelectorRowTest {

    @Test
    fun anEnabledRowDrawsItsDivider() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Index 0 holds the disabled row's height and index 1 the enabled row's, both written from
        // onSizeChanged.
        val heights = IntArray(2)
        activity.setContent {
            Column {
                listOf(false, true).forEachIndexed { i, enabled ->
                    CalbevanSelectorRow(
                        textFrameContent = TextFrameContent.JustTitle("Home"), onClick = {},
                        modifier = Modifier.onSizeChanged { heights[i] = it.height }, isEnabled = enabled,
                    )
                }
            }
        }
        // Idling runs composition and layout so that both heights are reported.
        ShadowLooper.idleMainLooper()
        // The message lists both heights on failure; the first must also be above zero, so a
        // missing layout can't pass.
        assertTrue(heights.joinToString(), heights[0] > 0 && heights[1] > heights[0])
    }
}
