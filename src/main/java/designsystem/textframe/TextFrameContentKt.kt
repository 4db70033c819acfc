/*
 * Renders the two text parts of a text frame: a title line and a description line with an optional
 * trailing clickable icon. Both localize their string before display, ellipsize overflow and use a
 * theme content color when the caller passes no color: primary for the title, tertiary for the
 * description and its icon.
 */
package designsystem.textframe

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.theme2.GalrotixTheme as AppTheme2

/**
 * Puts the description text, an optional icon and a weighted spacer in one row, so the text and
 * icon stay packed at the row's start edge.
 */
@Composable
fun Description(
    description: String,
    supportMultilineDescription: Boolean,
    topPadding: Dp,
    descriptionColor: Color?,
    descriptionTextStyle: TextStyle,
    modifier: Modifier = Modifier,
    numberOfLines: Int = 1,
    descriptionIconVector: ImageVector? = null,
    descriptionIconColor: Color? = null,
    onIconClick: () -> Unit = {},
    descriptionDirection: LayoutDirection? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the text follows the overridden layout direction; the icon keeps the surrounding one
        CompositionLocalProvider(LocalLayoutDirection provides (descriptionDirection ?: LocalLayoutDirection.current)) {
            // When supportMultilineDescription is true, maxLines becomes Int.MAX_VALUE and
            // numberOfLines is ignored; when it is false with the default numberOfLines of 1, text
            // longer than one line ends in an ellipsis.
            Text(
                modifier = Modifier.padding(top = topPadding),
                text = description.localized(),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (supportMultilineDescription) Int.MAX_VALUE else numberOfLines,
                color = descriptionColor ?: AppTheme2.colors.content.tertiary,
                style = descriptionTextStyle,
            )
        }
        // The icon is drawn only when a vector is given, so onIconClick has no effect without one;
        // its content description is description as passed, not the localized text.
        if (descriptionIconVector != null) {
            // Padding comes before clip and clickable, so only the 20 dp pill-clipped area
            // responds to taps and the start gap stays outside it.
            Image(
                modifier = Modifier
                    .padding(start = AppTheme2.paddings.padding4)
                    .clip(AppTheme2.shapes.pill)
                    .size(20.dp)
                    .clickable(onClick = onIconClick),
                painter = rememberVectorPainter(descriptionIconVector),
                contentDescription = description,
                colorFilter = ColorFilter.tint(descriptionIconColor ?: AppTheme2.colors.content.tertiary),
            )
        }
        // Weighted children are measured after the text and icon, so this spacer only takes the
        // width they leave.
        Spacer(Modifier.weight(1f))
    }
}

/**
 * A non-null titleFontWeight overrides the weight in titleTextStyle; null keeps the style's
 * weight.
 */
@Composable
fun Title(
    title: String,
    titleTextStyle: TextStyle,
    color: Color?,
    modifier: Modifier = Modifier,
    titleFontWeight: FontWeight? = null,
    numberOfLines: Int = 1,
) {
    Text(
        modifier = modifier,
        text = title.localized(),
        fontWeight = titleFontWeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = numberOfLines,
        color = color ?: AppTheme2.colors.content.primary,
        style = titleTextStyle,
    )
}
