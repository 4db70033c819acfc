/*
 * Registers the startup navigation destinations in two groups. The first holds a terms dialog and
 * a no-connection sheet. The second is a force-update screen that needs a non-null string argument
 * named "args". Both dialogs share one set of properties that blocks dismissal by back press or
 * outside tap and drops the platform default width.
 */
package splash.navigation

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.splash.navigation.dialog
import splash.nosplash.navigation.dialog
import app.splash.tac.TacDialog
import destination.SplashForceUpdateRoute
import destination.SplashTacDialogRoute

internal val dialogProperties: DialogProperties =
    DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    )

/**
 * Because dialogProperties disables back-press and outside-tap dismissal, the terms dialog closes
 * only through onDismiss. That call pops the back stack.
 */
internal fun NavGraphBuilder.superAppStartupDestinations(navController: NavController) {
    dialog(
        SplashTacDialogRoute,
        this,
        dialogProperties = dialogProperties
    ) {
        TacDialog(
            text = it.argument.text,
            url = it.argument.url,
            version = it.argument.version,
            onDismiss = { navController.popBackStack() },
        )
    }
    NoConnectionSheetRoute.dialog(
        this,
        dialogProperties = dialogProperties,
        content = StartupComposables.noConnectionSheetLambda
    )
}

internal fun NavGraphBuilder.appStartupDestinations() {
    // The "args" key must match the key that StartupComposables.forceUpdateLambda reads, or the
    // screen gets no argument and draws nothing.
    composable(
        route = SplashForceUpdateRoute.route(),
        arguments = listOf(navArgument("args") { requiredStringArgument() }),
        content = StartupComposables.forceUpdateLambda
    )
}

/**
 * Marks an argument as a required, non-nullable string.
 */
private fun NavArgumentBuilder.requiredStringArgument() {
    type = NavType.StringType
    nullable = false
}
