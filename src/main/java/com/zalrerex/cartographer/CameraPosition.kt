/*
 * Value holder for camera target, zoom, tilt and bearing, Serializable.
 */
package com.zalrerex.cartographer

import java.io.Serializable

data class CameraPosition(
    val target: LatLng,
    val zoom: Float,
    val tilt: Float,
    val bearing: Float
) : Serializable
