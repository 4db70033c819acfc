package safety.onboarding

import androidx.compose.runtime.Composable
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.PassengerTheme
import navigation.WithNavigation

@Composable
fun SafetyOnboardingNavGraph(route: String?) {
    // App navigator, kept separate from the nested controller that WithNavigation supplies below.
    val sollafenNavigator = LocalSollafenNavigator.current

    PassengerTheme {
        WithNavigation { navController ->
            SafetyOnboardingNavHostContent(navController, sollafenNavigator, route)
        }
    }
}
