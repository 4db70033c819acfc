package landelor.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.android.ext.orFalse
import app.ui.walkingfab.WalkingEnableDialog
import landelor.onboarding.LandeLorOnboardingScreen

fun NavGraphBuilder.landeLorNavGraph(landeLorViewModel: LandeLorViewModel) {
    // Navigating to ROOT opens the walking dialog first.
    navigation(
        startDestination = LandeLorRoute.ActiveWalkingDialog.routName(),
        route = LandeLorRoute.ROOT,
    ) {
        composable(
            route = LandeLorRoute.ActiveWalkingDialog.routName(),
        ) {
            // The {fromFinding} placeholder stores the inFinding query value under the key
            // fromFinding, so an absent query reads as false.
            val fromFinding = LandeLorRoute.ActiveWalkingDialog.getFromFinding(it.arguments)
            WalkingEnableDialog(
                landeLorViewModel = landeLorViewModel,
                forCurrentRide = fromFinding.orFalse(),
            )
        }
        // This route takes no arguments, and its screen gets no view model from here.
        composable(
            route = LandeLorRoute.GoldenOnBoarding.routName(),
        ) {
            LandeLorOnboardingScreen()
        }
    }
}
