/*
 * Draws a pill-shaped floating safety button whose look comes from a GalrotixSafetyButtonState.
 * GalrotixSafetyButton stacks surfaces in a Box, ButtonSurface wraps each one in a clickable Material
 * Surface, and SafetyButtonContent draws the icon and the optional label inside it. In the
 * Activated state a second, animated surface is drawn first and sits beneath the main one as a
 * pulsing halo. Both surfaces share the caller's onClick and interactionSource, so a press on
 * either drives the same elevation.
 */
package app.ui.components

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.times
import app.theme2.GalrotixTheme as AppTheme
import app.text3.ColorPalette as Palette

@Composable
public fun GalrotixSafetyButton(
    state: GalrotixSafetyButtonState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
) {
    // The description is read into a local so the semantics lambda uses the value from this
    // composition.
    val description = state.contentDescription
    // clearAndSetSemantics drops the semantics of the icon and text inside, so accessibility
    // services get only this one description for the whole button.
    Box(
        modifier = modifier.clearAndSetSemantics { contentDescription = description },
        contentAlignment = Alignment.TopStart,
    ) {
        if (state is GalrotixSafetyButtonState.Activated) {
            // Pulsing halo behind the button: fades out while its padding grows.
            val infiniteTransition = rememberInfiniteTransition()
            // infiniteRepeatable restarts by default, so every 1000 ms the halo jumps back to full
            // opacity and zero padding and then fades out again.
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, delayMillis = 0),
                ),
            )
            // Runs in step with alpha on the same transition. Its value scales padding8 below, so
            // the halo grows from 0 to the full padding8 in each cycle.
            val paddingOffset by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, delayMillis = 0),
                ),
            )

            // The background is drawn outside the padding, so a growing padding spreads the tinted
            // pill around the content. The first cycle starts with the blue behind the content and
            // ends fully transparent.
            ButtonSurface(
                state = state,
                elevation = elevation,
                interactionSource = interactionSource,
                onClick = onClick,
                color = state.buttonBackgroundColor,
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(
                        color = Palette.blue400.copy(alpha = alpha),
                        shape = AppTheme.shapes.pill,
                    )
                    .padding(paddingOffset * AppTheme.paddings.padding8),
            )
        }

        // Drawn after the halo, so it sits on top. When the state has no background colour of its
        // own, the surface primary colour is used.
        ButtonSurface(
            state = state,
            elevation = elevation,
            interactionSource = interactionSource,
            onClick = onClick,
            color = state.buttonBackgroundColor ?: AppTheme.colors.surface.primary,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(AppTheme.paddings.padding8),
        )
    }
}

@Composable
fun ButtonSurface(
    state: GalrotixSafetyButtonState,
    elevation: ButtonElevation?,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The elevation is read as enabled (true) and with the shared interaction source. A null
    // elevation gives 0.dp, which means no shadow.
    Surface(
        onClick = onClick,
        modifier = modifier.testTag("SafetyRideFab"),
        color = color,
        shape = AppTheme.shapes.pill,
        elevation = elevation?.elevation(true, interactionSource)?.value ?: 0.dp,
        interactionSource = interactionSource,
    ) {
        SafetyButtonContent(state)
    }
}

@Composable
fun SafetyButtonContent(state: GalrotixSafetyButtonState) {
    // animateContentSize makes the width change smoothly when the label below appears or
    // disappears.
    Row(
        modifier = Modifier
            .padding(AppTheme.paddings.padding8)
            .animateContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the button's semantics come only from the parent Box.
        Icon(
            painter = rememberVectorPainter(image = AppTheme.icons.filled.safetyTick),
            contentDescription = null,
            tint = state.iconTint,
        )
        // The label is shown for every state except Minimal. In Minimal the button shrinks to just
        // the icon.
        AnimatedVisibility(state !is GalrotixSafetyButtonState.Minimal) {
            Text(
                text = state.buttonText.value,
                modifier = Modifier
                    .testTag("SafetyRideFabText")
                    .padding(horizontal = AppTheme.paddings.padding8),
                color = state.buttonTextColor,
                style = AppTheme.typography.label.medium,
            )
        }
    }
}
