/*
 * Renders an optional title and an optional description stacked in a padded column, taking
 * alignment, text alignment, compactness and description overflow from a CalbevanParagraphConfig;
 * the two style helpers pick a smaller theme style when compact is set and apply the given color.
 */
package app.ui.paragraph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.action.conditional
import app.shapes.CalbevanTheme

@Composable
fun CalbevanParagraph(
    config: CalbevanParagraphConfig,
    modifier: Modifier = Modifier,
    titleColor: Color = CalbevanTheme.colors.content.primary,
    descriptionColor: Color = CalbevanTheme.colors.content.secondary,
) {
    // Theme padding of p16 horizontally and p8 vertically is chained after the caller's modifier,
    // so it sits inside whatever the caller applied.
    Column(
        modifier = modifier.padding(horizontal = CalbevanTheme.paddings.p16, vertical = CalbevanTheme.paddings.p8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = config.layout.horizontalAlignment,
    ) {
        // A null title or description is skipped, so a config with both null renders an empty
        // padded column.
        config.title?.let {
            Text(
                text = it,
                color = titleColor,
                textAlign = config.layout.textAlign,
                style = getTitleStyle(compact = config.compact, color = titleColor),
            )
        }
        // The description gets top padding only when a title precedes it, so a lone description
        // sits flush against the column padding.
        config.description?.let {
            Text(
                text = it,
                modifier = Modifier.conditional(
                    Modifier.padding(top = CalbevanTheme.paddings.p8),
                    config.title != null,
                ),
                color = descriptionColor,
                textAlign = config.layout.textAlign,
                overflow = config.descriptionTextOverflow,
                style = getDescriptionStyle(compact = config.compact, color = descriptionColor),
            )
        }
    }
}

@Composable
fun getDescriptionStyle(compact: Boolean, color: Color): TextStyle {
    return if (compact) CalbevanTheme.typography.body.small.copy(color = color)
    else CalbevanTheme.typography.body.medium.copy(color = color)
}

@Composable
fun getTitleStyle(compact: Boolean, color: Color): TextStyle {
    return if (compact) CalbevanTheme.typography.headline.xSmall.copy(color = color)
    else CalbevanTheme.typography.headline.small.copy(color = color)
}
