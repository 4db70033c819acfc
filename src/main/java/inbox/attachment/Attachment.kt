/*
 * Renders inbox message attachments as Compose cards. The discount card puts the attachment title
 * on the clipboard when its copy button is tapped, then shows a "copied" badge. The general card
 * is a tappable row that hands the attachment link to its caller. Both read only the title and
 * link, so choosing which card to use is left to the caller. A preview function shows the general
 * card with a sample link attachment.
 */
package inbox.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.darkGray
import app.ui.theme.h1Bold
import app.ui.theme.regularTitle
import app.ui.theme.searchLightBack
import app.ui.theme.smallButton
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail
import taxi.tap30.passenger.feature.inbox.R

@Composable
fun DiscountAttachment(attachment: InboxMessageDetail.Attachment, modifier: Modifier = Modifier) {
    // The clipboard manager is read here during composition, because composition locals cannot be
    // read inside the non-composable click lambda.
    val clipboard = LocalClipboardManager.current

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The remembered flag survives recomposition and resets only when this card leaves
        // composition; nothing here sets it back to false, so the badge stays once shown.
        var copied by remember { mutableStateOf(false) }

        // The badge is aligned to the top end, lifted 10dp and inset 24dp from the end, so it sits
        // above the copy button.
        if (copied) {
            Text(
                text = stringResource(R.string.copied),
                modifier = Modifier
                    .offset(y = (-10).dp)
                    .padding(end = 24.dp)
                    .background(MaterialTheme.colors.onBackground, MaterialTheme.shapes.smallButton)
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .align(Alignment.TopEnd),
                color = MaterialTheme.colors.background,
            )
        }

        // The label and the code row both start at the Box's top-start corner; the row's 28dp top
        // padding is what places it below this label.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.discount_code),
            color = MaterialTheme.colors.darkGray,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
                .background(MaterialTheme.colors.searchLightBack, MaterialTheme.shapes.medium)
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = attachment.title,
                color = MaterialTheme.colors.darkGray,
                style = MaterialTheme.typography.h1Bold,
            )

            // Clip comes before clickable so the ripple is confined to the same smallButton shape
            // as the background.
            Row(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.smallButton)
                    .background(MaterialTheme.colors.background, MaterialTheme.shapes.smallButton)
                    .clickable {
                        // Setting the flag recomposes the card to show the badge; the copied text
                        // is exactly the title, which this card shows as the discount code.
                        copied = true
                        clipboard.setText(AnnotatedString(attachment.title))
                    }
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = stringResource(R.string.copy),
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(stringResource(R.string.copy))
            }
        }
    }
}

/**
 * Tapping anywhere in the row passes attachment.link to onClick; the row never opens the link
 * itself.
 */
@Composable
fun GeneralAttachment(
    attachment: InboxMessageDetail.Attachment,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after clickable, so the whole padded area responds to taps, and clip limits
    // the ripple to the medium rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(GalrotixTheme.colors.surface.tertiary, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onClick(attachment.link) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = attachment.title,
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.regularTitle,
        )
        // The chevron reuses the title as its content description, so screen readers announce the
        // title for the icon.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_end),
            contentDescription = attachment.title,
            tint = MaterialTheme.colors.primary,
        )
    }
}

@Composable
fun GeneralAttachmentPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        GeneralAttachment(
            attachment = InboxMessageDetail.Attachment(
                title = "Title",
                link = "https://google.com",
                type = InboxMessageDetail.MessageType.LINK,
            ),
            onClick = {},
        )
    }
}
