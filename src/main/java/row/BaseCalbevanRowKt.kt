/*
 * Lays out a list row. It has a leading slot, then a column holding the text frame, optional
 * trailing content, an optional chevron and an optional divider under them. It also provides a
 * 64dp leading container and a label whose font shrinks until its text fits on one line.
 */
package row

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.BellazaIcons as AppIcons
import app.resources.compose.painterResource
import app.designsystem.spacer.CalbevanSpacer
import app.designsystem.spacer.SpacingToken
import textframe.TextFrame
import textframe.TextFrameContent
import textframe.TextFrameType
import app.shapes.CalbevanTheme

/**
 * When onClick is null the row has no click handling at all. Because of IntrinsicSize.Max,
 * children that fill the height, such as LeadingContainer, match the tallest child rather than
 * expanding without limit.
 */
@Composable
fun BaseCalbevanRow(
    textFrameContent: TextFrameContent,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    leadingContent: RowLeadingContent,
    textFrameType: TextFrameType,
    showChevron: Boolean,
    chevronColor: Color = CalbevanTheme.colors.content.tertiary,
    showDivider: Boolean,
    trailingContent: @Composable RowScope.() -> Unit,
) {
    // Clickable wraps the caller's modifier before the height is set, so the whole row, leading
    // slot included, responds to clicks.
    val clickableModifier =
        onClick?.let { modifier.clickable(onClick = it) } ?: modifier

    Row(
        modifier = clickableModifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent.Content()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextFrame(
                    textFrameContent = textFrameContent,
                    modifier = Modifier.Companion.weight(1f),
                    type = textFrameType,
                )
                trailingContent()
                if (showChevron) {
                    Image(
                        painter = painterResource(AppIcons.ic_bellaza_chevron_left),
                        contentDescription = null,
                        modifier = Modifier,
                        colorFilter = ColorFilter.tint(chevronColor)
                    )
                }
                CalbevanSpacer(SpacingToken.Type8)
            }
            // The divider sits inside the column, so it starts where the text starts rather than
            // under the leading content.
            if (showDivider) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(CalbevanTheme.colors.border.primary)
                )
            }
        }
    }
}

@Composable
private fun LabelText(text: String, color: Color) {
    val labelTextXSmallStyle = CalbevanTheme.typography.body.xSmall
    // This is used as a lower limit: 80% of the base size, computed once on first composition.
    // With a 12sp base the floor is 9.6sp.
    val maxFontSize = remember { labelTextXSmallStyle.fontSize * 0.8 }
    // Assigning a new style recomposes the text and lays it out again, which runs onTextLayout
    // again; that repetition drives the shrink loop.
    var textStyle by remember { mutableStateOf(labelTextXSmallStyle) }
    var shrinkDone by remember { mutableStateOf(false) }

    // Overflow stays Visible while shrinking is still possible, and switches to ellipsis only
    // after the floor is hit.
    val overFlow = if (shrinkDone) TextOverflow.Ellipsis else TextOverflow.Visible

    Text(
        text = text,
        modifier = Modifier
            .Companion
            .fillMaxWidth()
            .padding(horizontal = CalbevanTheme.paddings.p4),
        color = color,
        textAlign = TextAlign.Center,
        overflow = overFlow,
        maxLines = 1,
        // Shrinks the font by 3% per layout pass while the text overflows; once the
        // next step would reach 80% of the base size, it switches to ellipsis instead.
        onTextLayout = remember {
            { result: TextLayoutResult ->
                if (!shrinkDone && result.hasVisualOverflow) {
                    // Example with a 12sp base: 11.64, 11.29, 10.95, 10.62, 10.30, 10.00 and 9.70
                    // are accepted, then 9.40 is below 9.6.
                    val newFontSize = textStyle.fontSize * 0.97
                    if (newFontSize > maxFontSize) {
                        textStyle = textStyle.copy(fontSize = newFontSize)
                    } else {
                        // Once set, this flag stops all further shrinking for the lifetime of this
                        // composition.
                        shrinkDone = true
                    }
                }
            }
        },
        style = textStyle
    )
}

/**
 * Centers content in a fixed 64dp column. fillMaxHeight needs a bounded parent height, such as the
 * intrinsic-height row above.
 */
@Composable
fun LeadingContainer(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.Companion
            .width(64.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
