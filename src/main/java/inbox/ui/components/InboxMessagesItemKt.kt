/*
 * Renders one inbox message as a horizontal row: a thin status bar, an optional thumbnail, and a
 * column holding the title, short message and creation date. The seen flag chooses one
 * indicatorColor, which colors both the bar and the importance icon, and it also sets the title's
 * weight. So read and unread items differ in several places at once. The preview function takes
 * each variant from InboxMessagePreviewProvider and renders it inside PassengerPreviewTheme.
 */
package inbox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.android.ext.toJalaliDateExpression
import app.designsystem.extension.RemoteImage
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.R

@Composable
internal fun InboxMessagesItem(
    item: InboxMessage,
    modifier: Modifier = Modifier
) {
    // The color is tertiary surface once seen and accent while unseen; the bar and the important
    // icon both use it, so they switch together.
    val indicatorColor = if (item.seen) {
        AppTheme2.colors.surface.tertiary
    } else {
        AppTheme2.colors.surface.accent
    }
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the bar's
    // fillMaxHeight gets a bounded height that matches the content instead of the incoming
    // constraint.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Order matters here: padding comes first so the 5 dp bar is inset, and clip comes before
        // background so the fill has rounded corners.
        Spacer(
            Modifier
                .padding(AppTheme2.paddings.padding4)
                .width(5.dp)
                .clip(AppTheme2.shapes.round2)
                .fillMaxHeight()
                .background(indicatorColor)
        )
        // The thumbnail box is added only when thumbnail is non-null; otherwise the text column
        // sits directly after the bar.
        item.thumbnail?.let {
            Box(
                modifier = Modifier
                    .padding(horizontal = AppTheme2.paddings.padding12)
                    .size(60.dp)
                    .clip(AppTheme2.shapes.round8)
                    .background(AppTheme2.colors.surface.background),
                contentAlignment = Alignment.Center
            ) {
                // The thumbnail is passed as a lambda that returns it, sized to the same 60 dp as
                // its clipped container.
                RemoteImage(
                    imageModel = { it },
                    modifier = Modifier.size(60.dp),
                )
            }
        }
        Column(
            modifier = Modifier.padding(AppTheme2.paddings.padding8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The tint is indicatorColor, so the icon is accent on unseen messages and
                // tertiary on seen ones.
                if (item.isImportant) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_message_important),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = AppTheme2.paddings.padding4)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(indicatorColor)
                    )
                }
                // fillMaxWidth with one ellipsized line keeps a long title to a single row; the
                // weight is Bold while unseen and Medium once seen.
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme2.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme2.typography.label.small.copy(fontWeight = if (item.seen) FontWeight.Medium else FontWeight.Bold)
                )
            }
            Text(
                text = item.shortMessage,
                modifier = Modifier.padding(top = AppTheme2.paddings.padding2),
                color = AppTheme2.colors.content.tertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme2.typography.body.xSmall
            )
            // The date text is toJalaliDateExpression applied to createdAt.value, in the same
            // style as the short message.
            Text(
                text = toJalaliDateExpression(item.createdAt.value),
                modifier = Modifier.padding(top = AppTheme2.paddings.padding2),
                color = AppTheme2.colors.content.tertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme2.typography.body.xSmall
            )
        }
    }
}

/**
 * Called once for each provider value, so four previews render: plain, important, seen, and seen
 * plus important.
 */
@Composable
internal fun InboxMessagesItemPreview(
    @PreviewParameter(InboxMessagePreviewProvider::class)
    item: InboxMessage
) {
    PassengerPreviewTheme {
        InboxMessagesItem(item)
    }
}
