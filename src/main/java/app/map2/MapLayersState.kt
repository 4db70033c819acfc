package app.map2

/**
 * Current and deprecated invisible layers are kept in separate fields of the same type.
 */
data class MapLayersState(
    val invisibleLayers: m40.c_2<String>,
    val deprecatedInvisibleLayers: m40.c_2<String>,
)
