/*
 * Hosts the inner support graph. invoke builds an animated nav host on the controller from
 * LocalNavigation, with Support as the start route. addSupportDestination registers that same
 * route, so the two must stay equal. Unlike the search host, no padding modifier is passed.
 */
package superapp.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import app.navigator.SollafenNavigator as TapsiNavigator
import app.theme2.LocalNavigation
import compose.extension.SollafenAnimatedNavHost

internal class SupportNavHostContent(
    private val onBackPressed: () -> Unit,
    private val navigator: TapsiNavigator,
) {
    @Composable
    operator fun invoke() {
        SollafenAnimatedNavHost(
            navController = LocalNavigation.current,
            startDestination = SuperappRoute.SupportNavRoute.SupportRoute.invoke(),
            builder = { addSupportDestination(onBackPressed, navigator, this) },
        )
    }

    companion object {
        /**
         * This is static so it can add the destination to any builder. The screen uses the
         * navigator passed here.
         */
        fun addSupportDestination(
            onBackPressed: () -> Unit,
            navigator: TapsiNavigator,
            navGraphBuilder: NavGraphBuilder,
        ) {
            navGraphBuilder.composable(route = SuperappRoute.SupportNavRoute.SupportRoute.invoke()) {
                SupportScreenContent(onBackPressed = onBackPressed, navigator = navigator).invoke()
            }
        }
    }
}
