/*
 * Shows the safety chat composable for the ride safety chat route inside an AnimatedContentScope,
 * passing it nothing from the holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import safetychat.ui.SafetyChatComposable
import rideroutes.RideSafetyChatScreenRoute

object SafetyChatRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<RideSafetyChatScreenRoute>,
    ) {
        SafetyChatComposable()
    }

}
