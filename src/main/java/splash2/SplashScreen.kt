/*
 * Builds the splash screen and decides when to leave it. It reads state from the splash, VPN and
 * location view models, stops the startup trace on success and opens the terms dialog when
 * approval is needed. Once a destination is resolved, it may first play an outro animation from
 * the last reported center offset. That outro waits on a deferred that is completed when the
 * splash leaves composition, or gives up after a timeout. While the screen is shown,
 * SplashSystemBars forces dark system bar appearance and restores the previous look afterwards.
 */
package splash2

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.view.WindowCompat
import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import app.mylocation.MyLocationComponentViewModel
import app.resource.Success
import app.splash.SplashViewModel
import app.splash.VpnConnectivityStatusViewModel
import app.splash.navigation.navigator
import app.splash5.HandleSplashScreenDestination
import app.theme2.LocalNavigation
import app.trace.TraceListener
import app.ui.brandlogo.awaitSteadyFrames
import app.ui.brandlogo.playSplashOutro
import compose.extension.LaunchOnce
import compose.extension.state
import destination.SplashTacDialogRoute
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import taxi.tap30.passenger.feature.splash.R

@Composable
internal fun SplashScreen(
) {

    val navController = LocalNavigation.current
    val activity = LocalActivity.current

    val viewModel: SplashViewModel = koinViewModel()
    val viewState = viewModel.state()
    val destinationState = viewModel.destinationLiveData.observeAsState()


    // The VPN view model is scoped to the activity rather than to this screen, so its state, such
    // as a dismissed warning, outlives this composable.
    val vpnViewModel = koinViewModel<VpnConnectivityStatusViewModel>(
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    val vpnState = vpnViewModel.state()

    val myLocationViewModel: MyLocationComponentViewModel = koinViewModel()
    val traceListener: TraceListener = koinInject()

    // This stays Unspecified until the content reports a center offset, and the outro is skipped
    // while it is still Unspecified.
    val touchOffset = remember { mutableStateOf(Offset.Unspecified) }

    // Completed when the splash leaves composition; the outro waits on it (with a timeout).
    val outroAwaiter = remember { CompletableDeferred<Unit>() }
    DisposableEffect(Unit) {
        onDispose {
            outroAwaiter.complete(Unit)
        }
    }

    SplashSystemBars()

    LaunchOnce {
        myLocationViewModel.getMyLocation()
    }

    // This re-runs whenever the view state changes, so each new Success value stops the trace
    // again and each new NeedsTacApprove value navigates to the dialog again.
    LaunchedEffect(viewState.value) {
        val splashState = viewState.value.splashState

        if (splashState is Success) traceListener.stopTrace("start_app_completely")

        // If NeedsTacApprove, we should show the dialog
        if (splashState is Success && splashState.data is SplashViewModel.SplashState.NeedsTacApprove) {
            val info = splashState.data.info
            navController.navigate(
                navigator(SplashTacDialogRoute(
                    info.text,
                    info.url,
                    info.version
                ))
            )
        }
    }

    HandleSplashScreenDestination(destinationState.value) {
        // The outro needs all three conditions; if any one fails, this callback does nothing.
        if (viewState.value.isOutroEnabled && touchOffset.value.isSpecified && activity != null) {
            activity.playSplashOutro(touchOffset.value) {
                // withTimeoutOrNull returns null after 5000 ms instead of throwing, so the outro
                // goes on even if the splash is never disposed.
                withTimeoutOrNull(5000.milliseconds) { outroAwaiter.await() }
                awaitSteadyFrames()
            }
        }
    }

    SplashScreenContent(
        vpnConnected = vpnState.value.isVpnWarningVisible,
        splashDestination = destinationState.value,
        splashState = viewState.value.splashState,
        onRetry = viewModel::onRetryClick,
        onVpnWarningDismiss = vpnViewModel::onVpnWarningDismissed,
        onCenterOffsetChanged = { touchOffset.value = it },
    )
}

/**
 * Applies the splash navigation bar color and dark system bar appearance while
 * the splash is in composition, restoring the previous appearance on dispose.
 */
@Composable
private fun SplashSystemBars() {
    // Without an activity there is no window to style, so nothing is applied or restored.
    val activity = LocalActivity.current ?: return
    val color = colorResource(R.color.splash_background).toArgb()

    // Because the effect is keyed on the activity and the color, a change to either first
    // disposes, restoring the saved values, and then applies the new ones.
    DisposableEffect(activity, color) {
        val window = activity.window
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)

        // These values are read before they are overridden so that onDispose can put back exactly
        // what was there before.
        val savedLightStatusBars = insetsController.isAppearanceLightStatusBars
        val savedLightNavigationBars = insetsController.isAppearanceLightNavigationBars
        val savedNavigationBarColor = window.navigationBarColor

        // Setting false asks for light icons meant to sit on dark bars.
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        window.navigationBarColor = color

        onDispose {
            insetsController.isAppearanceLightStatusBars = savedLightStatusBars
            insetsController.isAppearanceLightNavigationBars = savedLightNavigationBars
            window.navigationBarColor = savedNavigationBarColor
        }
    }
}
