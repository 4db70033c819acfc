/*
 * Groups the gesture, engine-branding, compass and zoom settings that configure one map.
 */
package map.config

data class MapConfig(
    val mapGestures: MapGestures,
    val mapEngineInfo: MapEngineInfo,
    val compass: Compass,
    val zoom : MapZoom
)
