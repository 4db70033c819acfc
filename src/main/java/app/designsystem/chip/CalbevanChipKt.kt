/*
 * Draws a pill-shaped, clickable chip whose colors follow its ToggleState and whose height and
 * icon size follow its SizeVariant. CalbevanChip first calls three private lookup helpers, each an
 * exhaustive when over an enum. It then applies their results to a Row that holds an optional
 * tinted icon followed by the label. The helpers read CalbevanTheme values and are themselves
 * composable.
 */
package app.designsystem.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme
import dev.icerock.moko.resources.ImageResource as DrawableResource

@Composable
internal fun CalbevanChip(
    state: ToggleState,
    size: SizeVariant,
    label: String,
    icon: DrawableResource?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content color is the same in both states; only the background and border colors differ
    // between On and Off.
    val (contentColor, backgroundColor, borderColor) =
        getContentAndBackgroundAndBorderColor(state = state)
    // For Medium this gives a 40dp tall chip with a 24dp icon; for Small it gives a 32dp chip with
    // a 20dp icon.
    val (containerHeight, iconSize) = getContentAndIconSize(size = size)
    val style = getTextStyle(size = size)

    // Modifier order matters here: clip comes before background, border and clickable so that the
    // fill and the press feedback stay inside the pill. The padding comes after clickable, so the
    // padded area also takes taps. The vertical p4 padding is taken out of the fixed container
    // height.
    Row(
        modifier =
            modifier
                .clip(shape = CalbevanTheme.shapes.pill)
                .height(height = containerHeight)
                .background(color = backgroundColor)
                .border(
                    width = 1.5.dp,
                    color = borderColor,
                    shape = CalbevanTheme.shapes.pill,
                )
                .clickable(onClick = onClick)
                .padding(vertical = CalbevanTheme.paddings.p4)
                .padding(end = CalbevanTheme.paddings.p16)
                .padding(start = CalbevanTheme.paddings.p10),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the label sits alone, with no 10dp spacer before it.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(size = iconSize),
                tint = contentColor,
            )
            Spacer(modifier = Modifier.size(size = 10.dp))
        }
        // TextOverflow.Ellipsis cuts off a label that overflows the space the fixed-height pill
        // leaves for it.
        Text(
            text = label,
            modifier = Modifier,
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}

/**
 * Returns the content, background and border colors in that order, matching the destructuring in
 * CalbevanChip; swapping positions here would silently swap the colors there.
 */
@Composable
private fun getContentAndBackgroundAndBorderColor(state: ToggleState): Triple<Color, Color, Color> {
    return when (state) {
        ToggleState.On -> {
            Triple(
                CalbevanTheme.colors.content.primary,
                CalbevanTheme.colors.surface.secondary,
                CalbevanTheme.colors.border.selected,
            )
        }
        ToggleState.Off -> {
            Triple(
                CalbevanTheme.colors.content.primary,
                CalbevanTheme.colors.surface.primary,
                CalbevanTheme.colors.border.primary,
            )
        }
    }
}

/**
 * The first value is the container height and the second is the icon size; adding a SizeVariant
 * fails to compile until it is mapped here.
 */
@Composable
private fun getContentAndIconSize(size: SizeVariant): Pair<Dp, Dp> {
    return when (size) {
        SizeVariant.Medium -> 40.dp to 24.dp
        SizeVariant.Small -> 32.dp to 20.dp
    }
}

/**
 * Both variants map to label.small, so the size changes the height and icon but not the text
 * style.
 */
@Composable
private fun getTextStyle(size: SizeVariant): TextStyle {
    return when (size) {
        SizeVariant.Medium -> CalbevanTheme.typography.label.small
        SizeVariant.Small -> CalbevanTheme.typography.label.small
    }
}
