/*
 * Adds a navigation dialog destination that spans the full width and wraps its content in
 * PassengerTheme. Only the caller's back-press dismissal, outside-click dismissal and secure
 * policy are carried into a new DialogProperties. usePlatformDefaultWidth is always false, and any
 * other field of the passed properties is dropped.
 */
package compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import app.theme2.PassengerTheme

fun NavGraphBuilder.fullWidthDialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    content: @Composable (NavBackStackEntry) -> Unit,
) = dialog(
    route = route,
    arguments = arguments,
    deepLinks = deepLinks,
    // Same dismiss and secure settings, but without the platform's default dialog width
    dialogProperties = DialogProperties(
        dismissOnBackPress = dialogProperties.dismissOnBackPress,
        dismissOnClickOutside = dialogProperties.dismissOnClickOutside,
        securePolicy = dialogProperties.securePolicy,
        usePlatformDefaultWidth = false,
    ),
) {
    PassengerTheme {
        // The back stack entry gives the content its route arguments.
        content(it)
    }
}
