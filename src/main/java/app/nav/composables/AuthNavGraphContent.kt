/*
 * Composes the authentication flow for a navigation back-stack entry, building its
 * confirmation-code input from that entry's arguments.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.auth.navigation.AuthNavGraphRoute
import auth.ui.AuthNavGraph

internal object AuthNavGraphContent {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(
        screen: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // entry.arguments is a nullable Bundle, so the remembered Nto must cope with an entry that
        // carries none.
        AuthNavGraph(
            nto = AuthNavGraphRoute.rememberConfirmationCodeNto(entry.arguments)
        )
    }
}
