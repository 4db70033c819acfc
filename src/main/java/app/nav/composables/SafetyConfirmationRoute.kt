/*
 * Opens the safety confirmation navigation graph for its route inside an AnimatedContentScope,
 * with no values passed from the holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import safetyconfirmation.SafetyConfirmationNavGraph
import routing.ArgumentHolder
import rideroutes.SafetyConfirmationArgs

object SafetyConfirmationRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<SafetyConfirmationArgs>,
    ) {
        SafetyConfirmationNavGraph()
    }

}
