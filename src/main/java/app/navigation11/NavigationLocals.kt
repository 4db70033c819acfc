@file:JvmName("NavigationLocals")

package app.navigation11

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.bridge.NavigationController

/**
 * Static local: changing the provided value recomposes everything beneath it instead of
 * tracking individual reads. A read with no provider gets a container whose controller is
 * null.
 */
val LocalNavigationContainer: ProvidableCompositionLocal<NavigationProvider> =
    staticCompositionLocalOf { createNavigationContainer() }

fun createNavigationContainer(): NavigationProvider = NavigationProvider { defaultNavigation() }

// The default container provides no navigation.
fun defaultNavigation(): NavigationController? = null
