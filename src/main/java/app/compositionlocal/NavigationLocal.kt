/*
 * Supplies the navigation controller through a composition local that has no usable default.
 */
package app.compositionlocal

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavHostController

val LocalNavigation = compositionLocalOf { createDefaultNavigation() }

private fun createDefaultNavigation(): NavHostController {
    // Throws IllegalStateException, so a provider above the reader is required.
    error("Navigation not set")
}
