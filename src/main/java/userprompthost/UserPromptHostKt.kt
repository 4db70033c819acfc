/*
 * Shows a modal user prompt above the current screen, driven by a UserPromptViewModel resolved
 * through Koin for the current ViewModelStoreOwner. Whenever the view model's state holds a route,
 * it draws a dimmed backdrop and the prompt's navigation graph, and navigates to that route.
 * Confirm, cancel and backdrop taps all go through handlePromptAction, which reports the action
 * and closes the prompt unless a blocking action is attached. A separate observer opens URLs
 * emitted by the view model and then resets that event.
 */
package userprompthost

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavOptions
import androidx.navigation.compose.rememberNavController
import app.prompt.CallAction
import app.superapp.viewmodel.UserPromptViewModel
import app.theme2.GalrotixTheme
import compose.extension.state
import kotlinx.coroutines.delay
import links.openUrl
import app.resource.Success
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun UserPromptHost() {
    val navController = rememberNavController()
    // With no owner in composition, checkNotNull throws IllegalStateException, so the host cannot
    // be used outside a ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: UserPromptViewModel = resolveViewModel(
        UserPromptViewModel::class,
        viewModelStoreOwner.viewModelStore,
        extras = defaultExtras(viewModelStoreOwner),
        scope = currentKoinScope(),
    )
    observeLiveEvent(viewModel)
    val state = viewModel.state()

    // Keyed on the route, so a new route cancels a pending effect; if the route changes twice
    // within the 100 ms delay, only the latest one is navigated.
    LaunchedEffect(state.value.rout) {
        val route = state.value.rout ?: return@LaunchedEffect
        delay(100)
        navController.navigate(
            route, NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build()
        )
    }
    // The backdrop and graph exist only while a route is set.
    state.value.rout?.let {
        // Dimmed backdrop behind the prompt; tapping it closes a non-blocking prompt
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.overlayDark)
                .clickable { closePrompt(state, viewModel) }
        )
        UserPromptHostGraph(
            viewModel,
            onConfirmClick = { callAction, blocker -> onPromptConfirm(viewModel, callAction, blocker) },
            onRetry = { clearPromptError(viewModel) },
            onCancelClick = { callAction, blocker -> onPromptCancel(viewModel, callAction, blocker) },
            navController
        )
    }
}

private fun closePrompt(
    state: State<UserPromptViewModel.UserPromptState>,
    viewModel: UserPromptViewModel
) {
    state.value.content?.let {
        // A blocking prompt ignores backdrop taps, and null content means the tap does nothing.
        if (it.closePrompt.blocker) return
        handlePromptAction(
            viewModel,
            it.closePrompt.callAction,
            it.closePrompt.blocker,
            actionSucceeded = false
        )
    }
}

private fun onPromptConfirm(
    viewModel: UserPromptViewModel,
    callAction: CallAction?,
    blocker: Boolean
) {
    handlePromptAction(
        viewModel,
        callAction,
        blocker,
        actionSucceeded = true
    )

}

// The prompt stays open only while a blocking action is pending
fun handlePromptAction(
    viewModel: UserPromptViewModel,
    callAction: CallAction?,
    blocker: Boolean,
    actionSucceeded: Boolean
) {
    viewModel.actionClick(callAction, blocker)
    // For example, blocker true with a non-null action keeps the prompt open, while blocker true
    // with a null action, or any non-blocking action, closes it and marks it seen.
    if (!blocker || callAction == null) {
        viewModel.onPromptClosed(actionSucceeded)
        viewModel.seenCurrentPrompt()
    }
}

private fun clearPromptError(viewModel: UserPromptViewModel) {
    viewModel.clearErrorState()
}

private fun onPromptCancel(
    viewModel: UserPromptViewModel,
    callAction: CallAction?,
    blocker: Boolean
) = handlePromptAction(
    viewModel,
    callAction = callAction,
    blocker = blocker,
    actionSucceeded = false
)

@Composable
fun observeLiveEvent(viewModel: UserPromptViewModel) {
    // observeAsState yields null until the first emission, which the Success check skips.
    val event = viewModel.urlSingleLiveEvent.observeAsState().value
    val context = LocalContext.current
    // Keyed on the event value, so an identical value emitted again does not reopen the URL.
    LaunchedEffect(event) {
        if (event is Success) {
            (event as Success<String>).data.let {
                context.openUrl(it)
                viewModel.resetLiveEvent()
            }
        }
    }
}
