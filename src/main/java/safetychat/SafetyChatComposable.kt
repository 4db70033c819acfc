package safetychat

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import analytics4.AnalyticsEventLogger
import app.android.ext.makePhoneCall
import app.chat.message.ChatMessage
import app.chat.message.ChatMessageStatus
import app.ride.navigation.LocalSollafenNavigator
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
internal fun SafetyChatComposable() {
    val context = LocalContext.current
    val viewModel: SafetyChatViewModel = koinViewModel()
    val safetyViewModel = koinViewModel<SafetyChatViewModel2>()
    val state by safetyViewModel.state()
    val navigator = LocalSollafenNavigator.current
    // Leave the chat as soon as the safety flow is no longer in progress.
    LaunchedEffect(key1 = state.isSafetyInProgress) {
        // The effect also runs on first composition, so opening this screen with no safety flow in
        // progress pops straight back.
        if (!state.isSafetyInProgress) {
            navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
        }
    }

    val analyticsEventLogger = koinInject<AnalyticsEventLogger>()
    // Derived from state, so it recomputes when the message list changes but only reports a new
    // value when the number of failed sent messages changes.
    val sendingMessageFailedCounter by remember {
        derivedStateOf { state.messages.count { it is ChatMessage.SentMessage && it.status == ChatMessageStatus.Failed } }
    }
    // Logs once per change of that count while it is above zero, so a retry that drops two
    // failures to one logs again.
    LaunchedEffect(key1 = sendingMessageFailedCounter) {
        if (sendingMessageFailedCounter > 0) {
            analyticsEventLogger.execute("safety_chat_message_not_sent")
        }
    }

    val onBack = {
        analyticsEventLogger.execute("safety_chat_back_click")
        navigator.navigateToScreen(screen = SollafenScreen.General.PopBackStack)
    }
    val onCallSupport = {
        analyticsEventLogger.execute("safety_chat_call_support_click")
        context.makePhoneCall(number = viewModel.supportNumber)
    }
    // Routes system back through the same logging and pop as the toolbar back action.
    BackHandler(onBack = onBack)
    SafetyChatScreen(
        toolbarTitle = state.toolbarTitle.value,
        messages = state.messages,
        textInputValue = state.textInputValue,
        sendButtonState = state.sendButtonState,
        onRetrySendClick = {
            safetyViewModel.onRetrySendClick(messageId = it)
        },
        onCallSupportClick = onCallSupport,
        onTextInputValueChange = safetyViewModel::onTextInputValueChange,
        onSendMessageClick = safetyViewModel::onSendMessageClick,
        onBackPressed = {
            analyticsEventLogger.execute("safety_chat_back_click")
            navigator.navigateToScreen(screen = SollafenScreen.General.PopBackStack)
        },
    )
}
