/*
 * Two lists of names for map layers kept invisible, current and deprecated.
 */
package app.map2

import kotlinx.collections.immutable.ImmutableList

data class MapLayersState(
    val invisibleLayers: ImmutableList<String>,
    val deprecatedInvisibleLayers: ImmutableList<String>,
)
