/*
 * Builds the splash flow's navigation graph: a host that starts on the splash screen, plus a terms
 * dialog and a force-update screen. navHostLambda passes its controller to buildNavGraph, which
 * registers each destination with its content. The dialog closes itself by popping the back stack,
 * and the force-update screen rebuilds its UpdateInfo from a JSON string argument.
 */
package splash.navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.pair.RouteStack
import app.splash.navigation.dialog
import app.splash.navigation.navigationRoute
import app.splash.navigation.screen
import app.splash.tac.TacDialog
import compose.extension.SollafenAnimatedNavHost as TapsiAnimatedNavHost
import com.google.gson.Gson
import destination.SplashMainScreenRoute
import destination.SplashForceUpdateRoute
import destination.SplashTacDialogRoute
import forceupdate.ForceUpdateScreen
import splash2.SplashScreen
import taxi.tap30.passenger.domain.entity.UpdateInfo

internal object SplashNavGraphComposables {
    /**
     * Ignores the route stack it receives and always shows SplashScreen.
     */
    internal val splashScreenLambda: @Composable() (AnimatedContentScope.(RouteStack<SplashMainScreenRoute>) -> Unit) =
        { SplashScreen() }

    internal val updateScreenLambda: @Composable() (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { entry ->
            val args = entry.arguments?.getString("args")
            // The update info arrives as JSON in the "args" navigation argument.
            val updateInfo =
                remember(args) {
                    // Keyed on the raw string, so Gson parses the JSON once per distinct argument
                    // value rather than on every recomposition; a missing argument leaves
                    // updateInfo null.
                    args?.let { json ->
                        val info: UpdateInfo = Gson().fromJson(json, UpdateInfo::class.java)
                        info
                    }
                }
            ForceUpdateScreen(updateInfo!!)
        }

    /**
     * SplashMainScreenRoute is the start destination, so the splash screen shows first.
     */
    internal val navHostLambda: @Composable() ((NavHostController) -> Unit) = { navController ->
        TapsiAnimatedNavHost(
            navController = navController,
            startDestination = navigationRoute(SplashMainScreenRoute),
            builder = { buildNavGraph(navController, this) }
        )
    }

    private fun buildNavGraph(
        navController: NavHostController,
        builder: NavGraphBuilder
    ) {
        builder.apply {
            screen(SplashMainScreenRoute, this, content = splashScreenLambda)
            // The dialog cannot be closed by an outside tap or the back button, so onDismiss is
            // its only exit.
            dialog(
                SplashTacDialogRoute,
                this,
                dialogProperties = DialogProperties(
                    usePlatformDefaultWidth = false,
                    dismissOnClickOutside = false,
                    dismissOnBackPress = false
                )
            ) {
                // The text, url and version come from the route argument.
                TacDialog(
                    text = it.argument.text,
                    url = it.argument.url,
                    version = it.argument.version,
                    onDismiss = { navController.popBackStack() }
                )
            }
            // Unlike the other two destinations, this one is registered from a route string with
            // an explicit argument list.
            composable(
                route = SplashForceUpdateRoute.route(),
                arguments = listOf(navArgument("args") {
                    type = NavType.StringType
                    // Declared non-null, so any navigation to this route must supply "args".
                    nullable = false
                }),
                content = updateScreenLambda
            )
        }
    }
}
