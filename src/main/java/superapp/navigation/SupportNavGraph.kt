/*
 * Adds the fixed "superapp/support-nav" route. Its content reads the current TapsiNavigator and
 * draws the support graph inside PassengerTheme, forwarding the back callback.
 */
package superapp.navigation

import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import app.ride.navigation.LocalSollafenNavigator as LocalTapsiNavigator
import app.theme2.PassengerTheme

internal fun NavGraphBuilder.supportNavGraphComposable(onBackPressed: () -> Unit) = composable(
    route = "superapp/support-nav",
) {
    val sollafenNavigator = LocalTapsiNavigator.current
    PassengerTheme {
        SupportNavGraphContent(
            onBackPressed = onBackPressed,
            navigator = sollafenNavigator,
        ).invoke()
    }
}
