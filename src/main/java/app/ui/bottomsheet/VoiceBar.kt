/*
 * Draws a voice-mode control that switches between one collapsed button and an expanded row of
 * three mode buttons, animated by AnimatedContent keyed on isExpanded. VoiceBar keeps no state of
 * its own: the caller owns both the current mode and the expanded flag. Tapping the collapsed
 * button calls onVoiceBarClicked, and tapping a button in the row reports that button's mode
 * through onVoiceModeClicked. Whether the bar then expands or collapses depends only on the
 * isExpanded value the caller passes next.
 */
package app.ui.bottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.bellaza.icons.BellazaIcons
import app.shapes.CalbevanTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import ui.settings.model.VoiceModeUiModel

@Composable
fun VoiceBar(
    voiceModeUiModel: VoiceModeUiModel,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    onVoiceBarClicked: () -> Unit,
    onVoiceModeClicked: (VoiceModeUiModel) -> Unit,
) {
    // The layout is chosen from the Boolean passed to the content lambda, so while a transition
    // runs, the outgoing and incoming layouts are both composed, each with its own value.
    AnimatedContent(
        targetState = isExpanded,
        modifier = modifier,
        transitionSpec = { buildContentTransform(this) },
        content = {
            if (it) {
                // The shadow comes before the clip and uses the same r26 shape, so the elevation
                // follows the rounded corners without being cut off by the clip.
                Row(
                    modifier = Modifier
                        .shadow(
                            elevation = CalbevanTheme.elevations.e4,
                            shape = CalbevanTheme.shapes.r26,
                        )
                        .clip(shape = CalbevanTheme.shapes.r26)
                        .background(CalbevanTheme.colors.surface.secondary),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // All three buttons highlight themselves the same way: the one whose mode
                    // equals voiceModeUiModel is Elevated on the primary surface, and the others
                    // are Ghost on the row's secondary surface. For example, with Warning as the
                    // current mode, only the middle button is elevated.
                    CalbevanButton(
                        type = if (voiceModeUiModel == VoiceModeUiModel.Active) ButtonType.Elevated else ButtonType.Ghost,
                        size = SizeLevel.Large,
                        buttonContent = ButtonIconStyle.CircleIconStyle(icon = BellazaIcons.ic_bellaza_voice_mode_active),
                        backgroundColor = if (voiceModeUiModel == VoiceModeUiModel.Active) CalbevanTheme.colors.surface.primary else CalbevanTheme.colors.surface.secondary,
                        onClick = { onVoiceModeClicked(VoiceModeUiModel.Active) },
                        state = ButtonState.EnabledState,
                    )
                    CalbevanButton(
                        type = if (voiceModeUiModel == VoiceModeUiModel.Warning) ButtonType.Elevated else ButtonType.Ghost,
                        size = SizeLevel.Large,
                        buttonContent = ButtonIconStyle.CircleIconStyle(icon = BellazaIcons.ic_bellaza_voice_mode_warning),
                        backgroundColor = if (voiceModeUiModel == VoiceModeUiModel.Warning) CalbevanTheme.colors.surface.primary else CalbevanTheme.colors.surface.secondary,
                        onClick = { onVoiceModeClicked(VoiceModeUiModel.Warning) },
                        state = ButtonState.EnabledState,
                    )
                    CalbevanButton(
                        type = if (voiceModeUiModel == VoiceModeUiModel.Inactive) ButtonType.Elevated else ButtonType.Ghost,
                        size = SizeLevel.Large,
                        buttonContent = ButtonIconStyle.CircleIconStyle(icon = BellazaIcons.ic_bellaza_voice_mode_inactive),
                        backgroundColor = if (voiceModeUiModel == VoiceModeUiModel.Inactive) CalbevanTheme.colors.surface.primary else CalbevanTheme.colors.surface.secondary,
                        onClick = { onVoiceModeClicked(VoiceModeUiModel.Inactive) },
                        state = ButtonState.EnabledState,
                    )
                }
            } else {
                // The collapsed form shows the current mode's imageResource icon, is always
                // Elevated and sets no background colour.
                CalbevanButton(
                    type = ButtonType.Elevated,
                    size = SizeLevel.Large,
                    buttonContent = ButtonIconStyle.CircleIconStyle(icon = voiceModeUiModel.imageResource),
                    onClick = onVoiceBarClicked,
                    state = ButtonState.EnabledState,
                )
            }
        },
    )
}

/**
 * Builds the transition for every expand and collapse: the entering content slides in while the
 * leaving content slides out, both on a 500 ms tween running at the same time.
 */
private fun buildContentTransform(animatedContent: AnimatedContentTransitionScope<*>) =
    slideIn(tween(500)) { enterOffset(size = it) }
        .togetherWith(
            slideOut(
                tween(500),
                targetOffset = { size ->
                    exitOffset(size)
                },
            ),
        )

/**
 * Returns a zero offset whatever the size, so the entering content's slide starts from its resting
 * position.
 */
private fun enterOffset(size: IntSize) = IntOffset.Zero

/**
 * Also returns zero whatever the size, so the leaving content's slide ends where it already sits.
 */
private fun exitOffset(size: IntSize) = IntOffset.Zero
