/*
 * Gives composables the home NavHostController; reading it with no provider above calls the
 * default, which throws "Navigation not set".
 */
package app.navigation9

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController

internal val LocalHomeNavigation: ProvidableCompositionLocal<NavHostController> =
    compositionLocalOf<NavHostController> { defaultNavHostController() }

private fun defaultNavHostController(): NavHostController {
    error("Navigation not set")
}
