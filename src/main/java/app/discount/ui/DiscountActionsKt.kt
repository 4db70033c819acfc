/*
 * Builds the visual pieces of discount action buttons in Jetpack Compose, styled from
 * GalrotixTheme tokens. BaseActionButton puts caller-supplied content inside a rounded
 * PrimaryButton with a tertiary surface colour. The two content composables draw a label-only row
 * or a label-with-icon row, the kind of content that slot can hold. GlobalActionButton stands
 * apart: it is a bordered row with a tick icon and a localized message, and it takes no click
 * handler.
 */
package app.discount.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.toolbar.PrimaryButton
import app.designsystem.extension.localized
import app.architecture.StringResource
import app.theme2.GalrotixTheme

/**
 * Supplies only the button frame. Text, icon and localization come from buttonContent, and clicks
 * go straight to onClick.
 */
@Composable
fun BaseActionButton(
    onClick: () -> Unit,
    buttonContent: @Composable () -> Unit
) {
    // The spacer is a sibling of the button, so it acts as a gap above only when the caller lays
    // these out in a column. In a Row it adds height but no width.
    Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding12))
    PrimaryButton(
        contentPadding = PaddingValues(
            horizontal = GalrotixTheme.paddings.padding6,
            vertical = GalrotixTheme.paddings.padding4
        ),
        onClick = onClick,
        containerColor = GalrotixTheme.colors.surface.tertiary,
        shape = GalrotixTheme.shapes.round18,
        content = buttonContent
    )
}

/**
 * Has no onClick or clickable modifier, so it renders as a static notice.
 */
@Composable
fun GlobalActionButton(text: StringResource) {
    Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding12))

    // The 1.dp border follows the round4 corners and sits outside the Row's padding. This leaves
    // the content inset 12 horizontally and 6 vertically from the outline.
    Box(
        modifier = Modifier.border(
            border = BorderStroke(
                width = 1.dp,
                color = GalrotixTheme.colors.border.primary
            ),
            shape = GalrotixTheme.shapes.round4
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = GalrotixTheme.paddings.padding12,
                vertical = GalrotixTheme.paddings.padding6
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // contentDescription is null, so accessibility services skip the tick and read only
            // the text.
            Icon(
                painter = rememberVectorPainter(
                    GalrotixTheme.icons.filled.tick
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = GalrotixTheme.colors.content.positive
            )
            Spacer(modifier = Modifier.width(GalrotixTheme.paddings.padding6))
            // text.value is localized here, so callers pass the StringResource rather than
            // translated text.
            Text(
                text = text.value.localized(),
                style = GalrotixTheme.typography.body.xSmall.copy(color = GalrotixTheme.colors.content.primary)
            )
        }
    }

}

/**
 * Unlike StandardActionContent, this localizes the string itself and fixes style and colour, so
 * callers pass only the unlocalized string.
 */
@Composable
fun ProgressiveActionContent(text: String) {
    Text(
        modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding6),
        text = text.localized(),
        style = GalrotixTheme.typography.label.small.copy(
            color = GalrotixTheme.colors.content.primary
        )
    )
}

/**
 * The text is shown exactly as given, without localized(). Style, icon and tint are all chosen by
 * the caller, so it must pass final display text.
 */
@Composable
fun StandardActionContent(
    text: String,
    textStyle: TextStyle,
    arrowIcon: Painter,
    tint: Color
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding6),
            text = text,
            style = textStyle
        )
        // The fixed 20.dp icon sits right of the label and is centred vertically by the Row. It
        // has no content description, so accessibility services skip it.
        Icon(
            painter = arrowIcon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
    }
}
