/*
 * Renders the inbox screen from an InboxViewModel.State as a full-size Box holding a lazy list,
 * with status overlays drawn above it. The list's sticky header holds the back button, the title
 * and the unread-count label, followed by a banner slot and one clickable row per message.
 * Depending on state.messages, a centered failure view with retry, a loading indicator or an
 * empty-state illustration is laid over the list. The list is composed in every state, so the
 * header stays reachable. Back and retry go straight to the caller, and a tap on a row passes that
 * message's id.
 */
package inbox2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import app.android.ext.toLocaleDigits
import app.banner2.BannerPlacement
import app.resource.Failure
import app.resource.Loading
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import inbox.ui.components.InboxFailedState
import inbox.ui.components.InboxLoadingState
import inbox.ui.components.InboxMessagesItem
import inbox.viewmodel.InboxViewModel
import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.R

/**
 * Overlays come after the LazyColumn in the Box, so they draw on top of the list rather than
 * replacing it.
 */
@Composable
fun InboxMessagesScreenContent(
    state: InboxViewModel.State,
    onBackPressed: () -> Unit,
    onRetry: () -> Unit,
    banner: @Composable () -> Unit = {},
    onMessageClick: (messageId: String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            messagesList(
                state = state,
                onBackPressed = onBackPressed,
                banner = banner,
                onMessageClick = onMessageClick
            )
        }

        if (state.messages is Failure) {
            // A Failure with a null title falls back to the generic server error string.
            InboxFailedState(
                message = (state.messages as Failure).title
                    ?: stringResource(R.string.error_parser_server_unknown_error),
                onRetry = onRetry,
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }

        if (state.messages is Loading) {
            InboxLoadingState(
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // Compares with true so that null data counts as not empty; only a non-null, empty list
        // shows the empty view.
        if (state.messages.data?.isEmpty() == true) {
            EmptyState(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

/**
 * Renders one preview per state from the provider, with the banner left at its empty default.
 */
@Composable
private fun InboxMessagesScreenContentPreview(
    @PreviewParameter(InboxMessagePreviewProvider::class)
    state: InboxViewModel.State,
) {
    PassengerPreviewTheme {
        InboxMessagesScreenContent(
            state = state,
            onBackPressed = {},
            onRetry = {},
            onMessageClick = {}
        )
    }
}

@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_messages_empty),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = GalrotixTheme.paddings.padding4)
                .width(150.dp)
                .height(90.dp)
        )
        Text(
            text = stringResource(id = R.string.inbox_no_messages_details),
            style = GalrotixTheme.typography.label.medium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Adds the header, the banner and the message rows in that order to the enclosing LazyColumn.
 */
private fun LazyListScope.messagesList(
    state: InboxViewModel.State,
    onBackPressed: () -> Unit,
    banner: @Composable () -> Unit,
    onMessageClick: (messageId: String) -> Unit
) {
    // The divider is inside the sticky header, so it stays pinned with the top bar while the rows
    // scroll under it.
    stickyHeader {
        // An unread count of 3 gives the localized unread title; 0 gives an empty string, so the
        // header shows only the fixed title.
        val unreadCountText = getUnreadMessagesText(state.unreadCount())
        TopBar(unreadCountText, onBackPressed)
        GalrotixDivider(DividerType.Thin(false, false))
    }

    // A fixed key keeps the banner item's identity across recompositions, and its own content type
    // keeps it from being reused as a message row.
    item(key = BannerPlacement.INBOX_BANNER_DEFAULT, contentType = "banner") {
        banner()
    }

    val messages = state.messages.data
    // When data is null or empty, no message rows are emitted and only the header and banner
    // remain under the overlays.
    if (!messages.isNullOrEmpty()) {
        // Message ids serve as lazy list keys, which must be unique, so two messages with the same
        // id in one list fail at runtime.
        items(
            count = messages.size,
            key = { idx -> messages[idx].let { it.id } },
            contentType = { null },
        ) { idx ->
            val it = messages[idx]
            // The clickable modifier covers the whole row and reports that row's message id.
            InboxMessagesItem(it, modifier = Modifier.clickable { onMessageClick(it.id) })
        }
    }
}

@Composable
private fun TopBar(title: String, onBackPressed: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(vertical = GalrotixTheme.paddings.padding8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GalrotixButton(
            type = ButtonType.Naked,
            size = ImageSize.Medium,
            content = ButtonContent.Circle(
                icon = GalrotixTheme.icons.filled.arrowBack,
                iconTint = GalrotixTheme.colors.content.primary
            ),
            onClick = onBackPressed,
            contentDescription = stringResource(id = R.string.navigate_back_content_description)
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(id = R.string.messages),
            style = GalrotixTheme.typography.label.medium,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = title,
            style = GalrotixTheme.typography.label.xSmall,
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Must be composable because it reads string resources; a count of zero or below yields an empty
 * string instead of a label.
 */
@Composable
fun getUnreadMessagesText(count: Int): String {
    return if (count > 0) stringResource(R.string.inbox_unread_title, count.toLocaleDigits(false))
    else ""
}
