/*
 * Draws a list row with a start slot, a stack of text labels, an end slot and an optional divider.
 * Each GeneralRowLabelUIModel sets one label's Text: its string resource, ColorRole, bold flag and
 * line limit. ColorRole.resolveColor turns a role into a theme content color during composition.
 * The DividerType decides whether the divider sits under the text area or under the whole row.
 */
package app.designsystem.row2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.collections.immutable.ImmutableList
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import font.FontWeight2 as DividerThickness
import font.CalbevanDivider

/**
 * Only the start slot gets the p16 start padding. The label area and end content share a p16 end
 * padding. The divider choice is checked at two places below.
 */
@Composable
fun GeneralRow(
    modifier: Modifier = Modifier,
    labels: ImmutableList<GeneralRowLabelUIModel>,
    divider: DividerType,
    startContent: @Composable () -> Unit = {},
    endContent: @Composable () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(start = CalbevanTheme.paddings.p16),
                contentAlignment = Alignment.TopStart,
            ) { startContent() }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(end = CalbevanTheme.paddings.p16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Weight 1f gives the label area the width left after endContent is measured,
                    // which keeps endContent at the row's end. The vertical p12 padding stays even
                    // when labels is empty.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = CalbevanTheme.paddings.p12),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            labels.forEach {
                                // Each label gets p4 top padding. isBold picks label.medium over
                                // body.small, and text beyond maxLine lines ends in an ellipsis.
                                Text(
                                    text = stringResource(it.text),
                                    modifier = Modifier.padding(top = CalbevanTheme.paddings.p4),
                                    style = if (it.isBold) CalbevanTheme.typography.label.medium else CalbevanTheme.typography.body.small,
                                    color = it.color.resolveColor(),
                                    maxLines = it.maxLine,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                    }
                    endContent()
                }
                // This divider is drawn inside the inner column, so it begins after the start
                // slot, not at the row's left edge.
                if (divider == DividerType.ContainerDivider) {
                    CalbevanDivider(type = DividerThickness.Thin)
                }
            }
        }
        // This divider spans the whole row at the width given by modifier. For any other
        // DividerType, no divider is drawn.
        if (divider == DividerType.FullDivider) {
            CalbevanDivider(type = DividerThickness.Thin)
        }
    }
}

/**
 * This is composable because it reads the current theme colors. Disabled maps to the theme's
 * content.disable.
 */
@Composable
fun ColorRole.resolveColor(): Color = when (this) {
    ColorRole.Primary -> CalbevanTheme.colors.content.primary
    ColorRole.Secondary -> CalbevanTheme.colors.content.secondary
    ColorRole.Disabled -> CalbevanTheme.colors.content.disable
    ColorRole.Negative -> CalbevanTheme.colors.content.negative
    ColorRole.Accent -> CalbevanTheme.colors.content.accent
}
