package com.zalrerex.cartographer

import java.io.Serializable

/**
 * A rectangle on the map given by its southwest and northeast corners. A southwest longitude
 * above the northeast one means the bounds cross the ±180° line.
 */
data class LatLngBounds(
    val southwest: LatLng,
    val northeast: LatLng
) : Serializable {

    /**
     * Midpoint of the corners; for bounds that cross ±180° the east edge is shifted by 360 first,
     * so 160 and -170 give 175.
     */
    val center: LatLng
        get() {
            val latitude = (southwest.latitude + northeast.latitude) / 2
            var east = northeast.longitude
            if (southwest.longitude > east) {
                east += 360
            }
            var longitude = (southwest.longitude + east) / 2
            if (longitude > 180) {
                longitude -= 360
            }
            return LatLng(latitude, longitude)
        }

    /**
     * Collects points and builds the smallest bounds that hold them all. Latitude grows by
     * min/max; longitude grows on the side with the shorter arc (a tie moves the east edge).
     */
    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        fun including(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            val longitude = point.longitude
            if (west.isNaN()) {
                west = longitude
                east = longitude
            } else if (!containsLongitude(longitude)) {
                if (westwardDistance(west, longitude) < eastwardDistance(east, longitude)) {
                    west = longitude
                } else {
                    east = longitude
                }
            }
            return this
        }

        /**
         * Throws IllegalStateException when no point was included.
         */
        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }

        private fun containsLongitude(longitude: Double): Boolean =
            if (west <= east) {
                longitude in west..east
            } else {
                longitude >= west || longitude <= east
            }

        private fun westwardDistance(from: Double, to: Double): Double = (from - to + 360) % 360

        private fun eastwardDistance(from: Double, to: Double): Double = (to - from + 360) % 360
    }
}
