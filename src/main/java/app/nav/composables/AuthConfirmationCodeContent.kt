/*
 * Opens the authentication nav graph for the confirmation-code destination. Its arguments are
 * built from the back stack entry's bundle instead of a typed route holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import auth.AuthNavGraph
import authnavigation.ConfirmationCodeArguments

object AuthConfirmationCodeContent {
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AuthNavGraph(ConfirmationCodeArguments.rememberConfirmationCodeNto(backStackEntry.arguments))
    }
}
