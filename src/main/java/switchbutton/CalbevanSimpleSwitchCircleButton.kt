/*
 * Draws the switch thumb as a circle in the primary surface colour with its content centred
 * inside. Both flags pass unchanged to CalbevanSimpleSwitchCircleButtonContent.
 */
package switchbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.shapes.CalbevanTheme

@Composable
@Suppress("ktlint:standard:function-naming")
fun CalbevanSimpleSwitchCircleButton(
    isChecked: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Padding before the clip leaves a p2 gap outside the coloured circle. The inner p8 padding
    // sets the circle's size around its content.
    Box(
        modifier =
            modifier
                .padding(CalbevanTheme.paddings.p2)
                .clip(CalbevanTheme.shapes.circle)
                .background(color = CalbevanTheme.colors.surface.primary)
                .padding(CalbevanTheme.paddings.p8),
        contentAlignment = Alignment.Center,
    ) {
        CalbevanSimpleSwitchCircleButtonContent(isChecked, isEnabled)
    }
}
