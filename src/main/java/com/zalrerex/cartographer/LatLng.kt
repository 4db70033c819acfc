package com.zalrerex.cartographer

import java.io.Serializable

/**
 * A point on the map in degrees. Serializable because CameraPosition, which holds one, is
 * written with Java serialization.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double
) : Serializable
