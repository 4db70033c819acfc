package safetychat

import designsystem.components.textfield.TextFieldState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.message.ChatMessage
import app.chat.message.ChatMessageColors
import app.chat.message.ChatMessageContent
import app.chat.message.GalrotixChatSenderBubble
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.components.textfield.GalrotixTextField
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import kotlinx.collections.immutable.ImmutableList
import taxi.tap30.passenger.safety.R

/**
 * Stateless screen. The messages, input text and send button state come from the caller, and every
 * user action goes back out through a callback.
 */
@Composable
internal fun SafetyChatScreen(
    toolbarTitle: String,
    messages: ImmutableList<ChatMessage>,
    textInputValue: String,
    sendButtonState: ButtonState,
    onRetrySendClick: (id: String) -> Unit,
    onCallSupportClick: () -> Unit,
    onTextInputValueChange: (String) -> Unit,
    onSendMessageClick: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background comes before statusBarsPadding, so the surface color also fills behind the status
    // bar. imePadding lifts the whole column, input included, above the soft keyboard.
    Column(
        modifier =
        modifier
            .fillMaxSize()
            .background(
                color = GalrotixTheme.colors.surface.primary
            )
            .statusBarsPadding()
            .imePadding()
            .clickableWithNoRipple(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            toolbarTitle = toolbarTitle,
            onBackPressed = onBackPressed,
            onCallSupportClick = onCallSupportClick
        )
        // A message click reports its id through onRetrySendClick. Only sent bubbles forward the
        // click.
        ChatMessages(
            messages = messages,
            onMessageClick = onRetrySendClick
        )
        GalrotixDivider(
            type = DividerType.Medium(
                verticalPadding = true,
                horizontalPadding = false,
            )
        )
        ChatInput(
            textInputValue = textInputValue,
            onTextInputValueChange = onTextInputValueChange,
            onSendMessageClick = onSendMessageClick,
            sendButtonState = sendButtonState
        )
    }
}

@Composable
private fun Toolbar(
    toolbarTitle: String,
    onBackPressed: () -> Unit,
    onCallSupportClick: () -> Unit
) {
    GalrotixNewTopAppBar(
        behavior = TopAppBarBehavior.Fixed(
            showNavigationButton = true,
            title = toolbarTitle,
            onNavigationButtonClick = onBackPressed,
            trailingType = TopAppTrailingAction.CustomTrailingAction {
                GalrotixButton(
                    content = ButtonContent.Circle(
                        icon = GalrotixTheme.icons.filled.callInverse
                    ),
                    type = ButtonType.Ghost,
                    modifier = Modifier.padding(end = 16.dp),
                    size = ImageSize.Medium,
                    onClick = onCallSupportClick
                )
            },
            state = GalrotixNewTopAppBarState.Collapsed
        )
    )
}

@Composable
private fun ChatInput(
    textInputValue: String,
    onTextInputValueChange: (String) -> Unit,
    onSendMessageClick: () -> Unit,
    sendButtonState: ButtonState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the field take the row width left after the spacer and send button.
        GalrotixTextField(
            value = textInputValue,
            onValueChange = onTextInputValueChange,
            placeholder = stringResource(R.string.safety_chat_input_hint),
            modifier = Modifier.weight(1f),
            state = TextFieldState.Enabled,
            trailingIcon = null,
            shape = GalrotixTheme.shapes.pill
        )

        GalrotixSpacer(SpacerSize.Type8)

        GalrotixButton(
            content = ButtonContent.Circle(
                icon = GalrotixTheme.icons.filled.sendChat
            ),
            type = ButtonType.Naked,
            size = ImageSize.Large,
            onClick = onSendMessageClick,
            state = sendButtonState,
            contentDescription = stringResource(R.string.send)
        )
    }
}

@Composable
private fun ColumnScope.ChatMessages(
    messages: ImmutableList<ChatMessage>,
    onMessageClick: (id: String) -> Unit,
) {
    // weight(1f) gives the list all the height left over by the toolbar, divider and input, which
    // keeps the input row at the bottom. BottomCenter places a short list just above the input.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        val lazyListState = rememberLazyListState()
        // Scrolls to the newest message whenever the last index changes.
        LaunchedEffect(key1 = messages.lastIndex) {
            // lastIndex is -1 for an empty list, so this guard skips the scroll when there are no
            // messages.
            if (messages.isNotEmpty())
                lazyListState.animateScrollToItem(messages.lastIndex)
        }
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = GalrotixTheme.paddings.padding8,
                vertical = GalrotixTheme.paddings.padding24
            ),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keys must be unique, because LazyColumn throws on duplicate keys, so messageId must
            // not repeat in the list. Stable keys let animateItem move a bubble when the list
            // changes. A null contentType puts every item in one type for reuse.
            items(
                count = messages.size,
                key = {
                    messages[it].messageId
                },
                contentType = {
                    null
                },
            ) { index ->
                when (val item = messages[index]) {
                    is ChatMessage.ReceivedMessage -> {
                        // Received messages that have null or non-text content show as an empty
                        // bubble.
                        val text = when (val content = item.content) {
                            null -> ""
                            is ChatMessageContent.TextContent -> content.text
                            else -> ""
                        }
                        SafetyReceiverMessageBubble(
                            text = text,
                            modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
                            time = item.createdAt,
                        )
                    }

                    is ChatMessage.SentMessage -> {
                        // The click handler captures this item's messageId, so a tap reports the
                        // message that was clicked, not its current index.
                        GalrotixChatSenderBubble(
                            content = item.content,
                            createdAt = item.createdAt,
                            status = item.status,
                            colors = ChatMessageColors.Dark,
                            onRetryClick = {
                                onMessageClick.invoke(item.messageId)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateItem(fadeInSpec = null, fadeOutSpec = null),
                        )
                    }
                }
            }
        }
    }
}
