/*
 * Listens to the splash view model's actions and either closes the app or navigates to Home with
 * Splash removed from the back stack.
 */
package splash

import androidx.compose.runtime.Composable
import androidx.navigation.NavOptionsBuilder
import app.compositionlocal.LocalNavigation
import app.splash.ui.SplashViewModel
import app.splash.ui.SplashViewModel.SplashAction
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import app.navigation.Screens

@Composable
internal fun HandleSplashActions(
    splashViewModel: () -> SplashViewModel,
) {
    val platformBridge = rememberApplicationContainer()
    val navController = LocalNavigation.current

    LaunchOnce {
        // The view model lambda is invoked inside the effect, not on every recomposition.
        splashViewModel().actionFlow.collect {
            when (it) {
                SplashAction.CloseApp -> {
                    // If no container is available, CloseApp does nothing.
                    platformBridge?.closeApplication(releaseResources = false)
                }

                SplashAction.NavigateToHome -> {
                    navController.navigate(Screens.Home) {
                        navigateClearingBackStack()
                    }
                }
            }
        }
    }
}

private fun NavOptionsBuilder.navigateClearingBackStack() = popUpTo(Screens.Splash) {
    // Inclusive also pops Splash itself, so pressing back from Home does not return to it.
    inclusive = true
}
