/*
 * Serializable camera state: target point plus zoom, tilt and bearing.
 */
package app.map.model2

import java.io.Serializable

import sollafen.maps.models.location.MapLatLng

data class MapCameraPosition(
    val target: MapLatLng,
    val zoom: Float,
    val tilt: Float,
    val bearing: Float,
) : Serializable
