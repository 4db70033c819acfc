/*
 * Opens the walking onboarding screen when the walking state asks for onboarding and the caller
 * passes shouldNavigate as true, then reports to the view model that onboarding was shown.
 */
package riderequest.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.android.ext.orFalse
import app.theme2.LocalNavigation
import compose.extension.LaunchOnce
import compose.extension.state
import walking.ui.WalkingRoute
import walking.ui.WalkingViewModel

@Composable
fun HandleWalkingOnboardingNavigation(
    walkingViewModel: WalkingViewModel,
    shouldNavigate: Boolean,
) {
    val navController = LocalNavigation.current
    val walkingState by walkingViewModel.state()

    LaunchOnce {
        if (walkingState.shouldShowOnBoarding.orFalse() && shouldNavigate) {
            navController.navigate(WalkingRoute.GoldenOnBoarding.routName())
            // Called only after navigate, and only when both conditions held.
            walkingViewModel.onBoardingShown()
        }
    }
}
