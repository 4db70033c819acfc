/*
 * Renders the safety confirmation content for its route; the content takes no parameters, so the
 * scope and route argument go unused.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack
import app.navigation.routes3.SafetyConfirmationScreenRoute
import safety.confirmation.ui.SafetyNavGraphContent

object SafetyConfirmationLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<SafetyConfirmationScreenRoute>,
    ) {
        SafetyNavGraphContent()
    }
}
