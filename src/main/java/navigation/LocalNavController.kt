package navigation

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController

/**
 * The nav controller of the enclosing WithNavigation. Reading it outside one fails at once rather
 * than yielding a missing controller.
 */
val LocalNavController = compositionLocalOf<NavHostController> {
    error("No NavHostController provided; wrap the content in WithNavigation")
}
