/*
 * Builds the chat screen as a vertical stack: top bar, a reversed message list, reply and sticker
 * suggestions, the text input, and a sticker panel that can slide open under it. Every piece of
 * data and every action is passed in by the caller, so these composables only read state and
 * forward user events through callbacks. One list state is shared by the scroll-to-newest effect,
 * the two paging handlers and the message list, so scroll position drives paging in both
 * directions. A separate observer turns driver call results into a phone call or an error toast.
 */
package chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.android.ext.makePhoneCall
import app.chat.message.StickerUiModel
import kotlinx.collections.immutable.ImmutableList
import app.compose.utils.DownInfiniteListHandler
import app.compose.utils.UpInfiniteListHandler
import app.drivercall.DriverCallViewModel
import app.theme2.GalrotixTheme
import chat.components.ChatDriverInfo
import chat.components.ChatInputSection
import chat.components.ChatTopBar
import chat.components.StickerSuggestionList
import chat.components.chatMessagesItems
import chat.message.ChatMessage as Message2
import chat.message.SuggestedReply
import compose.extension.LaunchOnResume
import designsystem.button.ButtonContent
import designsystem.button.ImageSize as ButtonSize
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import licenceplate.LicencePlateType
import ride.ui.stickers.StickersSection
import securecall.ui.SecureCallState
import taxi.tap30.passenger.feature.ride.R
import ui.snackbar.localToast as LocalToast

/**
 * Has no state of its own apart from the list scroll position; every value shown comes from the
 * parameters and every user action goes back out through a callback.
 */
@Composable
fun ChatScreenContent(
    textInputValue: String,
    driverCallViewModel: DriverCallViewModel,
    stickerUiState: StickerViewModel.UiState,
    driverInfo: LicencePlateType?,
    driverPictureUrl: String,
    driverName: String,
    carName: String,
    messages: ImmutableList<Message2>?,
    suggestedReplies: ImmutableList<SuggestedReply>,
    isSendEnabled: Boolean?,
    onBackPressed: () -> Unit,
    onSuggestedReplyClick: (SuggestedReply) -> Unit,
    onRetryClick: (Message2.Local) -> Unit,
    messagesReachedEnd: () -> Unit,
    onSendMessageClicked: (String) -> Unit,
    onTextInputValueChange: (String) -> Unit,
    messagesReachedBeginning: () -> Unit,
    onChangeInputModeClick: () -> Unit,
    onStickerClick: (StickerUiModel, Boolean) -> Unit,
    onRetryFetchingStickersClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(color = GalrotixTheme.colors.surface.primary)
            .statusBarsPadding()
            .fillMaxSize()
    ) {
        // Emitted inside the column so the call result collection follows this screen's lifecycle;
        // it draws nothing itself.
        ChatDriverCallObserver(driverCallViewModel)

        ChatTopBar(driverCallViewModel, onBackPressed)

        GalrotixDivider(type = DividerType.Medium(verticalPadding = false, horizontalPadding = false))

        // The same state is read by the scroll effect, both paging handlers and the LazyColumn, so
        // they all see one scroll position.
        val lazyListState = rememberLazyListState()

        // Scroll back to the newest message whenever it changes
        val lastMessageId = messages?.firstOrNull()?.id
        // The effect restarts only when the first message's id changes, so a reload that keeps the
        // same first message does not scroll; while messages is null or empty the key may still
        // change but the guard skips the scroll.
        LaunchedEffect(lastMessageId) {
            if (!messages.isNullOrEmpty()) {
                lazyListState.animateScrollToItem(0)
            }
        }

        // The callbacks are crossed because the list uses reverseLayout: the handler's end-of-list
        // callback reports messagesReachedBeginning and its start-of-list callback reports
        // messagesReachedEnd.
        lazyListState.apply {
            DownInfiniteListHandler(
                listState = this,
                onEndOfListReached = { messagesReachedBeginning() }
            )

            UpInfiniteListHandler(
                listState = this,
                onStartOfListReached = { messagesReachedEnd() }
            )
        }
        // weight(1f) gives the list all height the fixed sections leave; with reverseLayout index
        // 0 sits at the bottom, which is where the scroll effect goes.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = GalrotixTheme.paddings.padding16),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = GalrotixTheme.paddings.padding12),
            reverseLayout = true
        ) {
            addChatItems(
                messages,
                onRetryClick,
                driverPictureUrl,
                driverInfo,
                driverName,
                carName
            )
        }

        // The Boolean passed to onStickerClick marks where the sticker came from: true from the
        // suggestion strip here, false from the sticker panel below.
        SuggestionSection(
            onStickerClick = { onStickerClick(it, true) },
            stickerUiState = stickerUiState,
            suggestions = suggestedReplies,
            onSuggestedReplyClick = onSuggestedReplyClick
        )

        GalrotixDivider(type = DividerType.Medium(verticalPadding = false, horizontalPadding = false))

        // A null isSendEnabled is treated as disabled.
        ChatInputSection(
            value = textInputValue,
            onValueChange = onTextInputValueChange,
            enabled = isSendEnabled ?: false,
            inputMode = stickerUiState.currentInputMode,
            nextInputMode = stickerUiState.nextInputMode,
            onChangeInputModeClick = onChangeInputModeClick,
            onSendMessageClicked = onSendMessageClicked
        )
        // The panel is shown whenever an input mode is set, and its height follows keyboardHeight
        // so it can take the keyboard's place; if keyboardHeight changes, the height animates from
        // the old value to the new one.
        AnimatedVisibility(visible = stickerUiState.currentInputMode != null) {
            val animatedKeyboardHeight = animateDpAsState(targetValue = stickerUiState.keyboardHeight)
            StickersSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = animatedKeyboardHeight.value),
                stickers = stickerUiState.stickers,
                onStickerClick = { onStickerClick(it, false) },
                onRetryClick = onRetryFetchingStickersClick
            )
        }
    }
}

/**
 * Collects call results only while resumed, so events are not acted on in the background; each
 * SecureCallState case maps to a phone call, an error toast or nothing.
 */
@Composable
fun ChatDriverCallObserver(driverCallViewModel: DriverCallViewModel) {
    val toast = LocalToast.current
    val context = LocalContext.current
    LaunchOnResume {
        // A Failed result with a null message still shows an error toast, with empty text from
        // orEmpty().
        driverCallViewModel.callResultEvent.collect { callResult ->
            when (callResult) {
                is SecureCallState.ReadyToCall -> context.makePhoneCall(callResult.phoneNumber)
                is SecureCallState.SecureCallDown -> toast.value.error(context.getString(R.string.secure_call_not_available))
                is SecureCallState.Failed -> toast.value.error(callResult.message.orEmpty())
                is SecureCallState.NoCallOption -> Unit
            }
        }
    }
}

/**
 * Adds no items while messages is null, so neither the messages nor the driver card show before
 * loading; an empty list still shows the driver card if driverInfo is set.
 */
private fun LazyListScope.addChatItems(
    messages: ImmutableList<Message2>?,
    onRetryClick: (Message2.Local) -> Unit,
    driverPictureUrl: String,
    driverInfo: LicencePlateType?,
    driverName: String,
    carName: String
) {
    if (messages != null) {
        chatMessagesItems(messages, onRetryClick, driverPictureUrl)
    }
    // Driver info is shown at the top of the (reversed) list once messages are loaded
    if (messages != null && driverInfo != null) {
        // Added after the messages, so in the reversed list it sits above the oldest message; it
        // has a fixed 68dp height, and its third argument is always null here.
        item {
            ChatDriverInfo(
                driverInfo,
                driverPictureUrl,
                null,
                driverName,
                carName,
                Modifier
                    .height(68.dp)
                    .padding(horizontal = GalrotixTheme.paddings.padding20)
            )
        }
    }
}

/**
 * Keys come from each reply's id, so items keep their identity when the list changes; two replies
 * with the same id would give duplicate keys, which LazyRow rejects at runtime.
 */
private fun LazyListScope.addReplySuggestionItems(
    suggestions: ImmutableList<SuggestedReply>,
    onClick: (SuggestedReply) -> Unit
) {
    // contentType returns null for every item, so all replies count as one content type.
    items(
        items = suggestions,
        key = { it.id.toString() },
        contentType = { null }
    ) {
        GalrotixButton(
            type = ButtonType.Ghost,
            size = ButtonSize.Medium,
            onClick = { onClick(it) },
            content = ButtonContent.Pill(
                title = it.content
            ),
            state = ButtonState.Enabled
        )
    }
}

@Composable
private fun ReplySuggestions(
    suggestions: ImmutableList<SuggestedReply>,
    onClick: (SuggestedReply) -> Unit
) {
    // Horizontal padding sits in contentPadding rather than the modifier, so items scroll to the
    // edge while the first and last still start 16 inset.
    LazyRow(
        modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding16),
        contentPadding = PaddingValues(horizontal = GalrotixTheme.paddings.padding16),
        horizontalArrangement = Arrangement.spacedBy(GalrotixTheme.paddings.padding8)
    ) {
        addReplySuggestionItems(suggestions, onClick)
    }
}

@Composable
private fun SuggestionSection(
    stickerUiState: StickerViewModel.UiState,
    onStickerClick: (StickerUiModel) -> Unit,
    suggestions: ImmutableList<SuggestedReply>,
    onSuggestedReplyClick: (SuggestedReply) -> Unit
) {
    // Both strips are stacked in one Box aligned to the bottom, so when both are visible the
    // sticker list, drawn later, is laid over the reply suggestions.
    Box(contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(
            visible = suggestions.isNotEmpty(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            ReplySuggestions(
                suggestions = suggestions,
                onClick = onSuggestedReplyClick
            )
        }
        // Shown only while the current input text has matching sticker suggestions; an empty list
        // fades and shrinks it away.
        AnimatedVisibility(
            visible = stickerUiState.stickerSuggestionsForInputText
                .isNotEmpty(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            StickerSuggestionList(
                stickerUiState.stickerSuggestionsForInputText,
                onStickerClick
            )
        }
    }
}
