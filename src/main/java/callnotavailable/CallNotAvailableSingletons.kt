/*
 * Holds the composable lambda that renders the call-not-available route for a back stack entry.
 */
package callnotavailable

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object CallNotAvailableSingletons {
    /** Content of the call-not-available dialog destination. */
    val callNotAvailableLambda: @Composable (NavBackStackEntry) -> Unit = { entry -> CallNotAvailableRouteContent(entry) }
}
