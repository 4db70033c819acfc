/*
 * Registers the nested walking graph under the active-walking root. It starts at the enable
 * dialog, whose fromFinding query value decides whether the dialog concerns the current ride, and
 * it also holds the onboarding screen.
 */
package walking.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.android.ext.orFalse
import app.ui.walkingfab.WalkingEnableDialog
import walking.onboarding.WalkingOnboardingScreen

fun NavGraphBuilder.walkingNavGraph(walkingViewModel: WalkingViewModel) {
    navigation(
        startDestination = WalkingRoute.ActiveWalkingDialog.routName(),
        route = WalkingRoute.ROOT,
    ) {
        composable(
            route = WalkingRoute.ActiveWalkingDialog.routName(),
        ) {
            // No navArgument is declared, so the value arrives as a string. A missing value or
            // anything other than "true" gives false.
            val fromFinding = WalkingRoute.ActiveWalkingDialog.getFromFinding(it.arguments)
            WalkingEnableDialog(
                walkingViewModel = walkingViewModel,
                forCurrentRide = fromFinding.orFalse(),
            )
        }
        composable(
            route = WalkingRoute.GoldenOnBoarding.routName(),
        ) {
            WalkingOnboardingScreen()
        }
    }
}
