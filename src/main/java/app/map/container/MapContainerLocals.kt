@file:JvmName("MapContainerLocals")

package app.map.container

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.bridge.MapController

/**
 * Static local: providing a new value recomposes the whole subtree. With no provider, readers get
 * a provider whose map is null.
 */
val LocalMapContainerView: ProvidableCompositionLocal<MapContainerViewProvider> =
    staticCompositionLocalOf { MapContainerViewProvider { defaultMapContainerView() } }

fun defaultMapContainerView(): MapController? = null
