/*
 * Renders the block screen for its route; the screen takes no parameters, so the scope and route
 * stack go unused.
 */
package app.nav.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.block.ui.BlockScreen
import app.compose.pair.RouteStack
import passenger.block.BlockScreenRoute

object BlockScreenLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        stack: RouteStack<BlockScreenRoute>,
    ) {
        BlockScreen()
    }
}
