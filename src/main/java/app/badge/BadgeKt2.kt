/*
 * Draws a badge in one of three forms. Badge picks the form from the runtime subtype of the
 * BadgeType it receives: a 6dp tinted dot, a pill holding a count, or a pill holding free text.
 * Badge is the public entry point and passes the BadgeSize, which defaults to Medium, only to the
 * two pill forms. Both pills clip a Column to MaterialTheme.shapes.fab, fill it with
 * backgroundColor and show one line of text in contentColor, with size choosing the padding and
 * the GalrotixTheme typography.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.android.ext.toLocaleDigits
import app.badge.Badge as BadgeType
import app.theme2.GalrotixTheme
import app.ui.theme.fab

@Composable
internal fun CircleBadge(tintColor: Color) {
    // Clip comes first so the later background paints a circle; the Column has no children, so the
    // 6dp size alone sets how big the dot is.
    Column(
        modifier =
        Modifier
            .clip(CircleShape)
            .wrapContentSize(align = Alignment.Center)
            .size(6.dp)
            .background(color = tintColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {}
}

@Composable
internal fun NumberBadge(
    count: String,
    backgroundColor: Color,
    contentColor: Color,
    size: BadgeSize,
) {
    Column(
        modifier =
        Modifier
            .clip(MaterialTheme.shapes.fab)
            .background(color = backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count passes through toLocaleDigits before display. Medium gives 6dp side padding
        // and label.medium; any other size gives 8dp and label.xSmall. No vertical padding is
        // added here.
        Text(
            text = count.toLocaleDigits(),
            modifier =
            Modifier
                .wrapContentSize(align = Alignment.Center)
                .padding(
                    horizontal = if (size == BadgeSize.Medium) 6.dp else 8.dp,
                ),
            color = contentColor,
            maxLines = 1,
            style = if (size == BadgeSize.Medium) GalrotixTheme.typography.label.medium else GalrotixTheme.typography.label.xSmall,
        )
    }
}

@Composable
internal fun TextBadge(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    size: BadgeSize,
) {
    Column(
        modifier =
        Modifier
            .clip(MaterialTheme.shapes.fab)
            .background(color = backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The text is shown unchanged. Side padding runs the opposite way from NumberBadge: Medium
        // gives 8dp with body.xSmall, and any other size gives 6dp with label.xxSmall; both add
        // 2dp at top and bottom.
        Text(
            text = text,
            modifier =
            Modifier
                .wrapContentSize(align = Alignment.Center)
                .padding(
                    horizontal = if (size == BadgeSize.Medium) 8.dp else 6.dp,
                )
                .padding(
                    vertical = 2.dp,
                ),
            color = contentColor,
            maxLines = 1,
            style = if (size == BadgeSize.Medium) GalrotixTheme.typography.body.xSmall else GalrotixTheme.typography.label.xxSmall,
        )
    }
}

@Composable
fun Badge(
    type: BadgeType,
    size: BadgeSize = BadgeSize.Medium,
) {
    // A Dot never receives size, so BadgeSize only affects NPill and Pill.
    when (type) {
        is BadgeType.Dot -> CircleBadge(tintColor = type.tintColor)
        is BadgeType.NPill -> NumberBadge(
            count = type.count,
            backgroundColor = type.backgroundColor,
            contentColor = type.contentColor,
            size = size,
        )

        is BadgeType.Pill -> TextBadge(
            text = type.text,
            backgroundColor = type.backgroundColor,
            contentColor = type.contentColor,
            size = size,
        )
    }
}
