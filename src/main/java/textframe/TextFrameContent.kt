/*
 * Defines the text variants a text frame can show: a lone title, a lone description with an
 * optional clickable icon, or a title with a description below it. Each variant returns a lambda
 * that the caller runs inside a Column, so its pieces stack vertically. The TextFrameType passed
 * in supplies the text styles and the gap above the description, so the same content looks
 * different in each frame type. The private Title and Description helpers fall back to theme
 * colors when no color is given.
 */
package textframe

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.shapes.CalbevanTheme

@Immutable
sealed interface TextFrameContent {

    /**
     * Returns the drawing code instead of drawing it directly; the ColumnScope receiver means the
     * returned lambda has to be invoked inside a Column.
     */
    @Composable
    fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit

    data class JustTitle(val title: String, val color: Color? = null) : TextFrameContent {
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit {
            return {
                Title(text = title, style = type.titleTextStyle(), color = color, modifier = Modifier)
            }
        }
    }

    data class JustDescription(
        val description: String,
        val supportMultilineDescription: Boolean = false,
        val color: Color? = null,
        val tag: String? = null,
        val icon: ImageVector? = null,
        val iconTint: Color? = null,
        val onIconClick: () -> Unit = {},
    ) : TextFrameContent {
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit {
            return {
                // Top padding is zero because nothing sits above a lone description; the icon
                // appears only when icon is non-null, and tapping it calls onIconClick.
                Description(
                    text = description,
                    multiline = supportMultilineDescription,
                    topPadding = 0.dp,
                    color = color,
                    style = type.descriptionTextStyle(),
                    modifier = Modifier,
                    icon = icon,
                    iconColor = iconTint,
                    onClick = onIconClick
                )
            }
        }
    }

    data class TitleAndDescription(
        val title: String,
        val description: String,
        val supportMultilineDescription: Boolean = false,
        val titleColor: Color? = null,
        val descriptionColor: Color? = null,
    ) : TextFrameContent {
        @Composable
        override fun content(type: TextFrameType): @Composable ColumnScope.() -> Unit {
            return {
                Title(text = title, style = type.titleTextStyle(), color = titleColor, modifier = Modifier)
                // Unlike JustDescription, this uses the type's description top padding to separate
                // the text from the title above it, and it passes no icon.
                Description(
                    description,
                    supportMultilineDescription,
                    topPadding = type.descriptionTopPadding(),
                    color = descriptionColor,
                    style = type.descriptionTextStyle(),
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Lays out the text, then the optional 20dp icon, then a weighted spacer in one vertically
 * centered row. With multiline false the text is cut to one line with an ellipsis; with true,
 * maxLines is Int.MAX_VALUE, so the text is not limited.
 */
@Composable
private fun Description(
    text: String,
    multiline: Boolean,
    topPadding: Dp,
    color: Color?,
    style: TextStyle,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    iconColor: Color? = null,
    onClick: () -> Unit = {},
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // description
        Text(
            modifier = modifier.padding(top = topPadding),
            text = text,
            color = color ?: CalbevanTheme.colors.content.tertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (multiline) Int.MAX_VALUE else 1,
            style = style,
        )

        // icon
        if (icon != null) {
            // The padding comes before clip and clickable, so the tap area and its ripple cover
            // only the 20dp pill-shaped icon and not the gap. The description text is reused as
            // the icon's content description.
            Image(
                modifier = Modifier
                    .padding(start = CalbevanTheme.paddings.p4)
                    .clip(CalbevanTheme.shapes.pill)
                    .size(20.dp)
                    .clickable(onClick = onClick),
                painter = rememberVectorPainter(icon),
                contentDescription = text,
                colorFilter = ColorFilter.tint(iconColor ?: CalbevanTheme.colors.content.tertiary),
            )
        }

        // The Row measures the unweighted text and icon first, and this spacer then takes the
        // leftover width, so both stay packed against the start edge.
        Spacer(modifier = Modifier.weight(weight = 1.0f))
    }
}

@Composable
private fun Title(
    text: String,
    style: TextStyle,
    color: Color?,
    modifier: Modifier = Modifier,
) {
    // The title fills the full width and is always one line with an ellipsis. When no color is
    // given it falls back to the primary content color, while descriptions fall back to tertiary.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        color = color ?: CalbevanTheme.colors.content.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
