/*
 * Draws an animated toggle switch in Compose: a 48x40 clickable pill that carries switch
 * semantics, an inner 44x30 track whose color animates by state, and a 26dp round thumb that
 * slides and shows a spinner or a tick. A click never changes state here; it passes the negated
 * value to onCheckedChange, so the caller must keep checked and feed the new value back. Thumb
 * position and tick fade share one progress value, with target 0 when checked and 1 when
 * unchecked.
 */
package designsystem.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.designsystem.extension.animate
import app.text3.Circle
import app.theme2.GalrotixTheme

@Composable
fun GalrotixSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    testTag: String? = null,
    loading: Boolean = false,
) {
    // The caller's modifier is not applied here but to the inner track, so this outer box keeps
    // its own 48x40 size and click area.
    Box(
        modifier = Modifier
            .semantics { setSwitchSemantics(checked, testTag, this) }
            .size(48.dp, 40.dp)
            .clip(GalrotixTheme.shapes.pill)
            .clickable(
                enabled = enabled,
                onClick = { toggleChecked(onCheckedChange, checked) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Disabled takes priority: with enabled false the track uses the disable color whether or
        // not checked is true.
        val targetColor = when {
            enabled && checked -> GalrotixTheme.colors.surface.inversePrimary
            enabled && !checked -> GalrotixTheme.colors.surface.tertiary
            else -> GalrotixTheme.colors.surface.disable
        }

        // Reading this State's value inside background makes the track redraw on each frame of the
        // color animation.
        val color = animateColorAsState(targetValue = targetColor)

        Box(
            modifier = modifier
                .size(44.dp, 30.dp)
                .clip(GalrotixTheme.shapes.pill)
                .background(getColorValue(color)),
            contentAlignment = Alignment.TopStart
        ) {
            Switch(checked, enabled, loading)
        }
    }
}

private fun setSwitchSemantics(
    checked: Boolean,
    testTag: String?,
    semantics: SemanticsPropertyReceiver
) {
    semantics.apply {
        role = Role.Switch
        toggleableState = ToggleableState(checked)
    }
    // With a null testTag no tag is set at all.
    if (testTag != null) {
        semantics.testTag = testTag
    }
}

/**
 * The checked value captured at the last composition is negated, so a click while checked is true
 * reports false.
 */
private fun toggleChecked(onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    onCheckedChange(!checked)
}

private fun getColorValue(state: State<Color>): Color = state.value

@Composable
private fun Switch(
    checked: Boolean,
    enabled: Boolean,
    loading: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = GalrotixTheme.paddings.padding2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val progress = animate(if (checked) 0f else 1f)
        // Checked gives progress near 0 and a 14dp spacer, pushing the thumb right; unchecked
        // gives progress 1 and 0dp, so the thumb sits at the start; at progress 0.5 the spacer is
        // 7dp.
        Spacer(modifier = Modifier.width(14.dp * (1f - progress)))
        Box(
            modifier = Modifier.size(26.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Circle(
                color = GalrotixTheme.colors.surface.background,
                modifier = Modifier.fillMaxSize()
            )

            // Only a change of loading starts this content transition; changes of checked or
            // enabled update the current content without one.
            AnimatedContent(
                targetState = loading,
            ) {
                SwitchContent(
                    loading = it,
                    enabled = enabled,
                    checked = checked,
                    progress = progress
                )
            }
        }
    }
}

@Composable
private fun SwitchContent(
    loading: Boolean,
    enabled: Boolean,
    checked: Boolean,
    progress: Float
) {
    Box(modifier = Modifier.size(26.dp), contentAlignment = Alignment.TopStart) {

        // Loading is checked first, so the spinner replaces the tick even when checked; unchecked
        // and not loading leaves only the plain circle.
        if (loading) {
            val color = if (enabled) GalrotixTheme.colors.content.primary
            else GalrotixTheme.colors.content.disable

            CircularProgressIndicator(
                modifier = Modifier
                    .size(18.dp)
                    .align(alignment = Alignment.Center),
                color = color,
                strokeWidth = 2.dp
            )
        } else if (checked) {

            val icon = GalrotixTheme.icons.filled.tick
            val painter = rememberVectorPainter(icon)
            val color = if (enabled) GalrotixTheme.colors.content.primary
            else GalrotixTheme.colors.content.disable
            val colorFilter = ColorFilter.tint(color)

            Image(
                modifier = Modifier
                    .size(16.dp)
                    .align(alignment = Alignment.Center)
                    .graphicsLayer {
                        // The tick is only composed while checked, so this fade shows on checking,
                        // as progress falls from 1 toward 0 and alpha rises; on unchecking the
                        // tick vanishes at once.
                        alpha = 1 - progress
                    },
                painter = painter,
                contentDescription = null,
                colorFilter = colorFilter
            )
        }
    }
}
