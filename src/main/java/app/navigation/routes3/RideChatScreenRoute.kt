/*
 * Opens the ride chat screen and hands it a RideChatNto through a SavedStateHandle rather than the
 * route string. navigate stores the data under "rideChatDataArgs" on the entry that is current
 * before navigating. The chat screen must therefore read it with rememberRideChatNto from that
 * earlier entry's handle, not its own.
 */
package app.navigation.routes3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import taxi.tap30.passenger.domain.util.deeplink.RideChatNto

data object RideChatScreenRoute {
    fun route() = "passenger/ride-chat-screen"
    fun screen(
        navGraphBuilder: NavGraphBuilder,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) = navGraphBuilder.composable(
        route = route(),
        content = content
    )

    @Composable
    fun rememberRideChatNto(handle: SavedStateHandle?) = remember {
        with(handle) {
            this?.get<RideChatNto>("rideChatDataArgs")
        }
    }

    fun navigate(navHostController: NavHostController, rideChatData: RideChatNto) {
        val currentRouteArgs = navHostController.currentBackStackEntry?.savedStateHandle
        currentRouteArgs?.set("rideChatDataArgs", rideChatData)
        navHostController.navigate(route = route())
    }
}
