/*
 * Builds the ride chat screen by resolving the ride view model from the hosting activity, plus
 * chat and sticker view models for the room in the arguments, then feeding their state and
 * callbacks into ChatScreenContent. Text input lives in saveable state, and each change is
 * forwarded to the sticker view model. On entry the screen stores the window's soft input mode and
 * then overrides it; SoftInputRestoreEffect puts the stored mode back on disposal. Leaving, by
 * back press or a ride status that ends the chat, hides the keyboard and pops the back stack.
 * Keyboard visibility and height reach the sticker view model through a window insets listener.
 */
package app.chat.di

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import app.util.orZero
import app.navigator.SollafenNavigator
import app.resource.Resource
import app.ride.navigation.LocalSollafenNavigator
import app.ride.ui3.RideViewModel
import app.drivercall.DriverCallViewModel
import chat.message.ChatRoomId
import chat.ui.ChatScreenContent
import chat.ui.StickerViewModel
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import licenceplate.mapper.toUiLicencePlateType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ride.chat.viewmodel.RideChatViewModel
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.RideChatNto

@Composable
fun ChatScreen(argumentsData: RideChatNto) {
    val activity = LocalActivity.current
    val scope = currentKoinScope()
    // The ride view model is shared with the hosting activity
    val rideViewModel: RideViewModel = koinViewModel(
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
        scope = scope,
    )
    val rideState = rideViewModel.state()
    val viewModel: RideChatViewModel = koinViewModel(parameters = { roomParametersOf(argumentsData) })
    val chatState = viewModel.state()
    val callViewModel: DriverCallViewModel = koinViewModel()
    val navigator: SollafenNavigator = LocalSollafenNavigator.current

    // argumentsData.plateNumber must be a LicencePlateNumber, or the cast throws on first
    // composition.
    val licencePlateType = remember(argumentsData) {
        (argumentsData.plateNumber as LicencePlateNumber).toUiLicencePlateType()
    }
    val rideState2 = getActiveRideState(rideState)
    val activeRide = rideState2.activeRide.data
    val status = activeRide?.status
    // Keyed on status, so the LaunchedEffect below restarts only when the ride status actually
    // changes, not on every recomposition.
    val rideStatus = remember(status) {
        getActiveRideState(rideState).activeRide.data?.status
    }
    val activity2 = activity
    val navigator2 = navigator

    fun navigateBack() {
        hideKeyboard(activity2)
        navigator2.navigateToScreen(SollafenScreen.General.PopBackStack)
    }

    LaunchedEffect(rideStatus) {
        // A null status matches none of these four, so the screen stays open while no ride data is
        // loaded.
        if (setOf(RideStatus.DRIVER_NOT_FOUND, RideStatus.FINDING_DRIVER, RideStatus.FINISHED, RideStatus.CANCELED).contains(rideStatus)) {
            navigateBack()
        }
    }

    // Holds the activity's mode from before this screen changed it. It stays null when there is no
    // activity or window.
    val softInputMode = remember { mutableStateOf(null as Int?) }
    // The Unit key runs registration once per entry into composition, and its result restores the
    // mode when the screen leaves.
    DisposableEffect(Unit) {
        registerSoftInputModeEffect(activity2, softInputMode, viewModel, this)
    }
    LaunchOnResume {
        viewModel.onResume()
    }
    LaunchOnce {
        // SOFT_INPUT_ADJUST_NOTHING
        activity2?.window?.setSoftInputMode(48)
    }
    LaunchOnce {
        viewModel.chatViewCreated(true)
    }

    val driverImageState =
        rideViewModel.driverImageProfile.asFlow().collectAsStateWithLifecycle(initialValue = null)
    val chatState2 = getChatState(chatState)
    val messages = chatState2.messages.data
    val chatState3 = getChatState(chatState)
    val suggestedReplies = remember(chatState3.suggestedReplies) {
        chatState3.suggestedReplies.toImmutableList()
    }
    // The list is reversed for display, so [a, b, c] becomes [c, b, a]; null messages stay null.
    val immutableMessages = remember(messages) {
        messages?.reversed()?.toImmutableList()
    }
    val chatState4 = getChatState(chatState)
    val chatConfig = chatState4.config.data
    // The sticker view model receives the raw room id, while the chat view model receives it
    // wrapped in ChatRoomId.
    val stickerViewModel: StickerViewModel = koinViewModel(parameters = { roomParameters(argumentsData) })
    val stickerUiState = stickerViewModel.state().value
    ObserveKeyboardForChatInputMode(stickerViewModel)
    BackHandler {
        // A true result means the sticker view model handled the back press itself; only a false
        // result leaves the screen.
        if (!stickerViewModel.onBackPressed()) navigateBack()
    }
    val textState = rememberSaveable { createTextState() }
    val text = getText(textState)
    // Restarts on every text change and forwards the current input to the sticker view model.
    LaunchedEffect(text) {
        stickerViewModel.onInputChanged(getText(textState))
    }
    // A missing resource or missing data yields an empty picture URL.
    val driverImageUrl = getDraftText(driverImageState)?.data ?: ""
    val driverName = argumentsData.title
    val driverCar = argumentsData.description
    val chatEnabled = chatConfig?.enabled

    // Typed text is cut to the configured maximum length, so with a limit of 5, "hello world" is
    // stored as "hello". Sending a message or sticker clears the input first.
    ChatScreenContent(
        textInputValue = text,
        driverCallViewModel = callViewModel,
        stickerUiState = stickerUiState,
        driverInfo = licencePlateType,
        driverPictureUrl = driverImageUrl,
        driverName = driverName,
        carName = driverCar,
        messages = immutableMessages,
        suggestedReplies = suggestedReplies,
        isSendEnabled = chatEnabled,
        onBackPressed = { navigateBack() },
        onSuggestedReplyClick = { viewModel.sendSuggestedReply(it) },
        onRetryClick = { viewModel.resendMessage(it) },
        messagesReachedEnd = { viewModel.reachedEndOfMessages() },
        onSendMessageClicked = { message ->
            setText(textState, "")
            viewModel.postMessage(message)
        },
        onTextInputValueChange = { newText ->
            setText(textState, newText.take(chatConfig?.maxMessageLength.orZero()))
        },
        messagesReachedBeginning = { viewModel.reachedBeginningOfMessages() },
        onChangeInputModeClick = { stickerViewModel.onNextInputModeClicked() },
        onStickerClick = { sticker, fromSuggestion ->
            val sticker2 = stickerViewModel.getSticker(sticker.id)
            if (sticker2 != null) {
                // A sticker is logged and sent only if the sticker view model can resolve its id;
                // otherwise the click does nothing.
                stickerViewModel.logStickerClick(sticker2.id, fromSuggestion)
                setText(textState, "")
                viewModel.sendSticker(sticker2)
            }
        },
        onRetryFetchingStickersClick = {
            viewModel.retryFetchingMessages()
            stickerViewModel.onRetryFetchingStickersClicked()
        },
    )
}

private fun getChatState(state: State<RideChatViewModel.State>): RideChatViewModel.State = state.value

private fun setText(state: MutableState<String>, s: String) {
    state.value = s
}

private fun getActiveRideState(state: State<RideViewModel.RideViewModelStateModel>): RideViewModel.RideViewModelStateModel = state.value

internal fun getSoftInputMode(state: MutableState<Int?>): Int? = state.value

private fun setSoftInputMode(state: MutableState<Int?>, integer: Int?) {
    state.value = integer
}

/**
 * Reads the window's current soft input mode into the shared state before the screen overrides it,
 * then returns the effect that restores it.
 */
private fun registerSoftInputModeEffect(
    activity: Activity?,
    softInputMode: MutableState<Int?>,
    viewModel: RideChatViewModel,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    setSoftInputMode(softInputMode, activity?.window?.attributes?.softInputMode)
    return SoftInputRestoreEffect(activity, softInputMode, viewModel)
}

private fun roomParametersOf(argumentsData: RideChatNto): ParametersHolder {
    return parametersOf(ChatRoomId(argumentsData.roomId))
}

private fun getDraftText(state: State<Resource<String>?>): Resource<String>? = state.value

private fun roomParameters(argumentsData: RideChatNto): ParametersHolder = parametersOf(argumentsData.roomId)

private fun createTextState(): MutableState<String> = mutableStateOf("")

private fun getText(state: MutableState<String>): String = state.value

/**
 * Default inset handling runs first, then the IME visibility and bottom inset are reported in dp.
 * For example, an 840 px keyboard at density 2.625 is reported as 320 dp.
 */
private fun StickerViewModel.applyWindowInsets(
    density: Density,
    it: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    val result = ViewCompat.onApplyWindowInsets(it, insets)
    this.onKeyboardVisibilityChange(
        insets.isVisible(WindowInsetsCompat.Type.ime()),
        with(density) {
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom.toDp()
        }
    )
    return result
}

@Composable
private fun ObserveKeyboardForChatInputMode(viewModel: StickerViewModel) {
    val density = LocalDensity.current
    val view = LocalView.current

    LaunchOnce {
        delay(100)
        // Installed after a 100 ms delay. This replaces any listener previously set on the view.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            viewModel.applyWindowInsets(density, v, insets)
        }
    }
}

fun hideKeyboard(activity: Activity?) {
    // Does nothing when the activity is null or the service is not an InputMethodManager.
    val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
}
