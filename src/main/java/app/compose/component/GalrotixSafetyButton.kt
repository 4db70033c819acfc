/*
 * Draws a pill-shaped safety button whose colours, text and mode come from a SafetyButtonConfig.
 * GalrotixSafetyButton puts everything in a Box whose semantics are replaced by the config's
 * content description. When the config is Activated, it first draws a second surface behind the
 * main one, with a blue ring that fades and widens on a loop to make a pulse. Both surfaces are
 * built by ButtonSurface, which sets the elevation and test tag, and SafetyButtonContent, which
 * shows an icon and a label that is hidden only in the Minimal state.
 */
package app.compose.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.text3.ColorPalette.blue400
import app.theme2.GalrotixTheme

@Composable
fun GalrotixSafetyButton(
    state: SafetyButtonConfig,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation()
) {
    // Inside the semantics block, contentDescription names the receiver's property, so the config
    // value is copied to a local that the right-hand side can reach.
    val contentDescription = state.contentDescription
    Box(
        modifier =
            modifier.clearAndSetSemantics {
                // clearAndSetSemantics drops the icon and text semantics of every child, so
                // accessibility reads only this one description for the whole button.
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.TopStart
    ) {
        // This branch passes buttonBackgroundColor with no theme fallback, unlike the main surface
        // drawn below.
        if (state is SafetyButtonConfig.Activated) {
            // Pulsing halo drawn behind the button while it is activated
            val infiniteTransition = rememberInfiniteTransition()
            // Alpha runs from 1 to 0 while scale runs from 0 to 1 over the same 1000 ms. At the
            // start of each cycle the ring is fully opaque with zero width, and at the end it is
            // transparent and padding8 wide.
            val animatedAlpha by
                infiniteTransition.animateFloat(
                    initialValue = 1f,
                    targetValue = 0f,
                    animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1000))
                )
            val animatedScale by
                infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1000))
                )
            // Background comes before padding, so the blue fill covers the growing padding and
            // shows as a ring around this surface. It shares source and onClick with the main
            // surface, so a press on either one raises the same interaction.
            ButtonSurface(
                state = state,
                elevation = elevation,
                source = source,
                onClick = onClick,
                backgroundColor = state.buttonBackgroundColor,
                modifier =
                    Modifier.align(Alignment.Center)
                        .background(
                            color = blue400.copy(alpha = animatedAlpha),
                            shape = GalrotixTheme.shapes.pill
                        )
                        .padding(GalrotixTheme.paddings.padding8 * animatedScale)
            )
        }
        // It is drawn last, so it sits above the halo. Its fixed padding8 matches the halo's
        // padding at full scale.
        ButtonSurface(
            state = state,
            elevation = elevation,
            source = source,
            onClick = onClick,
            backgroundColor = state.buttonBackgroundColor ?: GalrotixTheme.colors.surface.primary,
            modifier = Modifier.align(Alignment.Center).padding(GalrotixTheme.paddings.padding8)
        )
    }
}

@Composable
private fun ButtonSurface(
    state: SafetyButtonConfig,
    elevation: ButtonElevation?,
    source: MutableInteractionSource,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // Elevation is resolved as enabled from the interaction source, so it follows press state. A
    // null elevation gives 0.dp.
    Surface(
        onClick = onClick,
        modifier = modifier.testTag("SafetyRideFab"),
        shape = GalrotixTheme.shapes.pill,
        color = backgroundColor,
        elevation = elevation?.elevation(true, source)?.value ?: 0.dp,
        interactionSource = source
    ) {
        // The same content is used for both the halo and the main surface.
        SafetyButtonContent(state)
    }
}

@Composable
private fun SafetyButtonContent(state: SafetyButtonConfig) {
    // animateContentSize animates the pill's width when the label appears or disappears.
    Row(
        modifier = Modifier.padding(GalrotixTheme.paddings.padding8).animateContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No description is set here because the parent Box's cleared semantics would drop it
        // anyway.
        Icon(
            painter = rememberVectorPainter(GalrotixTheme.icons.filled.safetyTick),
            contentDescription = null,
            tint = state.iconTint
        )
        // The label is visible for every state except Minimal.
        AnimatedVisibility(visible = state !is SafetyButtonConfig.Minimal) {
            Text(
                text = state.buttonText.value,
                modifier =
                    Modifier.testTag("SafetyRideFabText")
                        .padding(horizontal = GalrotixTheme.paddings.padding8, vertical = 0.dp),
                color = state.buttonTextColor,
                style = GalrotixTheme.typography.label.medium
            )
        }
    }
}
