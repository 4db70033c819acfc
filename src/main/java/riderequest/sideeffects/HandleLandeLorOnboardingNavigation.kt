package riderequest.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.android.ext.orFalse
import app.theme2.LocalNavigation
import compose.extension.LaunchOnce
import compose.extension.state
import landelor.ui.LandeLorRoute
import landelor.ui.LandeLorViewModel

@Composable
fun HandleLandeLorOnboardingNavigation(
    landeLorViewModel: LandeLorViewModel,
    shouldNavigate: Boolean,
) {
    val navController = LocalNavigation.current
    val landeLorState by landeLorViewModel.state()

    LaunchOnce {
        // A null shouldShowOnBoarding counts as false, so navigation needs both a true flag and
        // shouldNavigate.
        if (landeLorState.shouldShowOnBoarding.orFalse() && shouldNavigate) {
            navController.navigate(LandeLorRoute.GoldenOnBoarding.routName())
            // Marks onboarding as shown only after the navigate call has been issued.
            landeLorViewModel.onBoardingShown()
        }
    }
}
