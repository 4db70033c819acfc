/*
 * Shows the super app screen for its route inside an AnimatedContentScope, with no values passed
 * from the holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import routing.ArgumentHolder
import superapp.SuperAppScreen
import superapproute.SuperAppArgs

object SuperAppRoute {

    @Composable
    operator fun AnimatedContentScope.invoke(holder: ArgumentHolder<SuperAppArgs>) {
        SuperAppScreen()
    }

}
