/*
 * Builds and registers the edit-destinations route, which carries an EditRideDestinationsNto as
 * JSON inside a path segment. getDestination fills the {editDestinationDataArgs} placeholder of
 * route() with the encoded JSON. screen registers that pattern with a required string argument.
 * rememberEditRideDestinationsNto reads the string back from the entry's arguments and parses it
 * with Gson.
 */
package app.navigation.routes3

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.compose.utils.toEncodedJson
import com.google.gson.Gson
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto

data object EditDestinationScreenRoute {
    fun route(): String {
        return "passenger/edit-ride-destinations/{editDestinationDataArgs}"
    }

    /**
     * The placeholder text must match the argument key used in screen and
     * rememberEditRideDestinationsNto, or replace finds nothing.
     */
    fun getDestination(editDestinationData: EditRideDestinationsNto) = route().replace(
        oldValue = "{editDestinationDataArgs}",
        newValue = editDestinationData.toEncodedJson()
    )

    @Composable
    fun rememberEditRideDestinationsNto(arguments: Bundle?) = remember(
        arguments?.getString("editDestinationDataArgs")
    ) {
        // The value is parsed again only when the argument string changes. A null bundle or a
        // missing key yields null.
        arguments
            ?.getString("editDestinationDataArgs")
            ?.let { Gson().fromJson(it, EditRideDestinationsNto::class.java) }
    }

    fun screen(
        navGraphBuilder: NavGraphBuilder,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) {
        navGraphBuilder.composable(
            route = route(),
            arguments = listOf(
                navArgument("editDestinationDataArgs") {
                    type = NavType.StringType
                    nullable = false
                },
            ),
            content = content,
        )
    }
}
