/*
 * Maps the block route to BlockScreen, drawn inside an AnimatedContentScope by an invoke operator
 * that takes the route's argument holder.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.compose.pair.RouteStack as ArgumentHolder
import app.block.ui.BlockScreen
import passenger.block.BlockScreenRoute as BlockScreenArgs

object BlockScreenRoute {

    /**
     * Being an extension inside the object, invoke is called on an AnimatedContentScope only while
     * BlockScreenRoute is in scope.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(
        holder: ArgumentHolder<BlockScreenArgs>,
    ) {
        BlockScreen()
    }

}
