/*
 * Registers one navigation route whose path carries an optional confirmation code as a JSON string
 * argument. screen adds the route to a graph, getDestination fills its placeholder to build a
 * concrete path, and rememberConfirmationCodeNto parses the argument back out of the back-stack
 * Bundle.
 */
package app.auth.navigation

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
import taxi.tap30.passenger.domain.util.deeplink.ConfirmationCodeNto

data object AuthNavGraphRoute {
    fun route(): String = "passenger/auth-nav-graph/{confirmationCodeArgs}"

    fun screen(
        navGraphBuilder: NavGraphBuilder,
        content: @Composable() (AnimatedContentScope.(backStackEntry: NavBackStackEntry) -> Unit)
    ) {
        navGraphBuilder.composable(
            route = route(),
            arguments = listOf(
                navArgument(name = "confirmationCodeArgs") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
            content = content
        )
    }

    fun getDestination(
        confirmationCodeArgs: ConfirmationCodeNto?,
    ): String {
        // With a null argument, the safe call yields null and toString() turns it into the text
        // "null", which is what gets put into the path.
        val arg1 = confirmationCodeArgs?.toEncodedJson().toString()

        return route()
            .replace("{confirmationCodeArgs}", arg1)
    }

    @Composable
    fun rememberConfirmationCodeNto(
        args: Bundle?,
    ): ConfirmationCodeNto? {
        val confirmationCodeArgsString = args?.getString("confirmationCodeArgs")
        // Keyed on the raw string, so the JSON is parsed again only when the argument text changes
        // between recompositions.
        return remember(confirmationCodeArgsString) {
            confirmationCodeArgsString?.let { Gson().fromJson(it, ConfirmationCodeNto::class.java) }
        }
    }
}
