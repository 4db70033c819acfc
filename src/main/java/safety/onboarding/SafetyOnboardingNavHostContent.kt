package safety.onboarding

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigator.SollafenNavigator
import app.safety.nav.SafetyOnboardingNavigator
import app.safety.nav.SafetyOnboardingRoute
import app.safety.navigation.navigationRoute
import compose.extension.SollafenAnimatedNavHost
import org.koin.compose.koinInject
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
internal fun SafetyOnboardingNavHostContent(
    navController: NavHostController,
    navigator: SollafenNavigator,
    route: String?
) {
    val safetyNavigator = koinInject<SafetyOnboardingNavigator>()
    SollafenAnimatedNavHost(
        navController,
        SafetyOnboardingRoute.INSTANCE.navigationRoute()
    ) {
        // Both exits go through the outer navigator, so they leave this nested host instead of
        // moving within it.
        safetyNavigator.safetyOnboardingGraph(
            this,
            { navigateBack(navigator) },
            { navigateToSafetyConfirmation(navigator) },
            route
        )
    }
}

private fun navigateBack(navigator: SollafenNavigator) {
    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}

/**
 * Onboarding is popped first so SafetyConfirmation takes its place on the outer stack; reversing
 * the two calls would pop the confirmation screen instead.
 */
private fun navigateToSafetyConfirmation(navigator: SollafenNavigator) {
    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
    navigator.navigateToScreen(SollafenScreen.Ride.SafetyConfirmation)
}
