/*
 * A latitude-longitude rectangle that can grow to cover new points, including a longitude span
 * that crosses the ante-meridian. including widens latitude by min and max. It moves a longitude
 * edge only when the point falls outside the span, and then it moves whichever edge needs the
 * shorter arc.
 */
package app.map2

import app.flags.LatLng as LatLng2

data class MapLatLngBounds(val southwest: LatLng2, val northeast: LatLng2) {

    private fun eastwardDistance(from: Double, to: Double): Double {
        return (to - from + 360) % 360
    }

    private fun westwardDistance(from: Double, to: Double): Double {
        return (from - to + 360) % 360
    }

    private fun containsLongitude(point: Double): Boolean {
        return if (southwest.longitude <= northeast.longitude) {
            point in (southwest.longitude..northeast.longitude)
        } else {
            // The boundary wraps around the ante-meridian.
            point >= southwest.longitude || point <= northeast.longitude
        }
    }

    fun including(position: LatLng2): MapLatLngBounds {
        val newSouth = minOf(southwest.latitude, position.latitude)
        val newNorth = maxOf(northeast.latitude, position.latitude)

        var newWest = southwest.longitude
        var newEast = northeast.longitude

        // For example, with west 10, east 20 and a point at 25, the westward distance is 345 and
        // the eastward distance is 5, so east becomes 25. When the two distances are equal, the
        // east edge moves.
        if (!containsLongitude(position.longitude)) {
            val distanceToWest = westwardDistance(newWest, position.longitude)
            val distanceToEast = eastwardDistance(newEast, position.longitude)
            if (distanceToWest < distanceToEast) {
                newWest = position.longitude
            } else {
                newEast = position.longitude
            }
        }

        return MapLatLngBounds(
            southwest = LatLng2(newSouth, newWest),
            northeast = LatLng2(newNorth, newEast)
        )
    }
}
