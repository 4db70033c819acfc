package brirarel

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Holds the dialog destination's content as one shared lambda instance.
 */
object BriraRelSingletons {
    /** Content of the call-not-available dialog destination. */
    val briraRelLambda: @Composable (NavBackStackEntry) -> Unit = { entry -> BriraRelRouteContent(entry) }
}
