/*
 * Shows a loading screen while the core-service data is fetched, and leaves once the fetch
 * succeeds. Koin supplies two view models: a ScreenStateHolder stored in the activity's
 * ViewModelStore and the loading view model stored in the nearest ViewModelStoreOwner. The page
 * shown follows the view model's coreServiceState, and Success navigates back. The toolbar button
 * and the system back press share one handler, which pops the back stack after success and
 * otherwise navigates to MainPopUpToRootInclusive.
 */
package loadingscreen

import org.koin.compose.currentKoinScope
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.toolbar.ToolbarBackButton
import app.designsystem.extension.getActivity
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.ride.navigation.LocalSollafenNavigator
import app.ui.theme.boldTitle
import app.ui.theme.sollafenLightColors
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import loading.CoreServiceLoadingViewModel
import loading.FailurePage
import loading.LoadingPage
import taxi.tap30.passenger.domain.util.SollafenScreen
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
internal fun CoreServiceLoadingScreen() {
    // The screen state holder is shared with the hosting activity
    val koinScope = currentKoinScope()
    // The cast throws unless the context resolves to a ComponentActivity.
    val activity: ViewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
    val consumerScreenStateHolder: ScreenStateHolder = resolveViewModel(
        ScreenStateHolder::class,
        activity.viewModelStore,
        null,
        defaultExtras(activity),
        null,
        koinScope,
        null
    )
    // Fails at composition with this message when no owner is provided.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Stored in the local owner's store rather than the activity's, so this state is kept apart
    // from the shared holder.
    val coreServiceLoadingViewModel: CoreServiceLoadingViewModel = resolveViewModel(
        CoreServiceLoadingViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        defaultExtras(viewModelStoreOwner),
        null,
        currentKoinScope(),
        null
    )
    val state by coreServiceLoadingViewModel.state()
    val navigator = LocalSollafenNavigator.current
    fun navigateBack() {
        navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
    }
    // Reads currentState when back is pressed rather than the composed state, so the choice uses
    // the latest value.
    val handleBackPress = {
        coreServiceLoadingViewModel.currentState.coreServiceState.let {
            when (it) {
                is Success -> navigateBack()
                else -> navigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
            }
        }
    }
    BackHandler(onBack = handleBackPress)
    LaunchOnce {
        // The first fetch goes through the retry path.
        coreServiceLoadingViewModel.retryFetchingData()
    }
    LaunchOnResume {
        // Runs on each resume, so the shared holder is reset to Unknown every time this screen
        // returns to the foreground.
        consumerScreenStateHolder.updateScreen(RideScreen.Unknown)
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ToolbarBackButton(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = sollafenLightColors.boldTitle,
                contentDescription = stringResource(id = R.string.back),
                onClick = handleBackPress
            )
        }
        // Success and any other state draw nothing here, leaving only the back button while the
        // effect below navigates.
        when (state.coreServiceState) {
            Idle, Loading -> LoadingPage()
            is Failure -> FailurePage({
                coreServiceLoadingViewModel.onRetryButtonClicked()
            })

            else -> Unit
        }

        // Keyed on the state, so the effect restarts on each change, and navigateBack runs once
        // each time the state becomes Success.
        LaunchedEffect(key1 = state.coreServiceState) {
            if (state.coreServiceState is Success) {
                navigateBack()
            }
        }
    }
}
