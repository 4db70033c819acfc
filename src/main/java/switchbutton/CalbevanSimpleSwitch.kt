/*
 * Draws a 48 by 30 dp switch track, clipped to the theme's r40 shape, with a thumb on its left or
 * right edge and a tap handler. The track colour and thumb side follow isOn. The caller owns the
 * state, because nothing here stores it besides the remembered interaction source, so a change
 * must come back through isOn and wasOn on recomposition.
 */
package switchbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme

@Composable
@Suppress("ktlint:standard:function-naming")
fun CalbevanSimpleSwitch(
    isOn: Boolean,
    wasOn: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onValueChanged: () -> Unit,
) {
    // The thumb moves only by horizontal alignment (End when isOn, Start otherwise), with no
    // animation.
    Column(
        modifier =
            modifier
                .size(48.dp, 30.dp)
                .clip(CalbevanTheme.shapes.r40)
                .background(color = getBackgroundColor(isOn = isOn))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (!wasOn && isEnabled) {
                            onValueChanged()
                        }
                    },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isOn) Alignment.End else Alignment.Start,
    ) {
        // The thumb takes wasOn as isChecked and isOn as isEnabled.
        CalbevanSimpleSwitchCircleButton(isChecked = wasOn, isEnabled = isOn)
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
fun getBackgroundColor(isOn: Boolean): Color =
    if (isOn) {
        CalbevanTheme.colors.content.primary
    } else {
        CalbevanTheme.colors.surface.tertiary
    }
