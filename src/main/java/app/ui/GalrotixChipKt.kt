/*
 * Draws a one-line, selectable text chip. GalrotixChip turns a StabilityMarker and the selected
 * flag into the enabled state, border, click handling and accessibility semantics, then passes
 * them to ChipImpl. ChipImpl draws a clickable Surface coloured by GalrotixChipDefaults.chipColors
 * and lays the content out in a centred Row.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.designsystem.extension.removeNumberSeparators
import app.designsystem.extension.resetSemantics
import app.architecture.StringResource
import app.theme2.GalrotixTheme

@Composable
fun ChipImpl(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit,
) {
    val colors = GalrotixChipDefaults.chipColors()

    // The Surface fill and this content colour come from the same enabled and selected pair, so
    // the chip's look changes only with those two flags.
    val contentColor = colors.contentColor(
        enabled = enabled, selected = selected
    ).value

    // The Surface gets the content colour at full opacity, and its real alpha goes to
    // LocalContentAlpha below. Content that reads LocalContentAlpha is dimmed that way. For
    // example, a colour at alpha 0.38 yields an opaque content colour and LocalContentAlpha 0.38.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = colors.backgroundColor(
            enabled = enabled,
            selected = selected,
        ).value,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        interactionSource = interactionSource,
    ) {
        CompositionLocalProvider(
            LocalContentAlpha provides contentColor.alpha,
        ) {
            // wrapContentSize sizes the Row to its children, and Center keeps them in the middle
            // of the fixed height GalrotixChip applies.
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

@Composable
fun GalrotixChip(
    text: StringResource,
    state: StabilityMarker,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = GalrotixChipDefaults.shape()
    // Only Default disables the Surface.
    val enabled = state != StabilityMarker.Default
    // Border width and colour both depend on state and selected, so the border is rebuilt whenever
    // selection toggles.
    val border =
        BorderStroke(
            width = GalrotixChipDefaults.borderSize(state, selected),
            color = GalrotixChipDefaults.borderColor(
                state = state,
                selected = selected,
            )
        )

    ChipImpl(
        onClick = { onChipClick(state, onClick) },
        modifier = modifier
            .semantics(mergeDescendants = true) {
                applyChipSemantics(selected, state)
            }
            .height(GalrotixChipDefaults.height),
        enabled = enabled,
        selected = selected,
        shape = shape,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(GalrotixChipDefaults.contentPadding()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This colour is looked up directly, with its alpha, so the text does not depend on
            // LocalContentAlpha. Long labels are cut to one line with an ellipsis.
            Text(
                text = text.value,
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding8)
                    .resetSemantics(text.value.removeNumberSeparators()),
                color = GalrotixChipDefaults.chipColors()
                    .contentColor(enabled = enabled, selected = selected)
                    .value,
                style = GalrotixChipDefaults.contentTextStyle(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

// Clicks are only forwarded while the chip is enabled.
private fun onChipClick(state: StabilityMarker, onClick: () -> Unit) {
    // Only Alternate forwards the click, so a Default chip swallows it.
    if (state == StabilityMarker.Alternate) {
        onClick()
    }
}

private fun SemanticsPropertyReceiver.applyChipSemantics(
    selected: Boolean,
    state: StabilityMarker,
) {
    this.selected = selected
    // Alternate adds nothing, so the node is reported as enabled.
    when (state) {
        StabilityMarker.Default -> disabled()
        StabilityMarker.Alternate -> {}
    }
    // Every chip gets the same test tag, so tests must match on text or position to tell chips
    // apart.
    testTag = "CHIP"
}
