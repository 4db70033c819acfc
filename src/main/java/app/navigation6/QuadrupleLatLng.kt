/*
 * Holds up to four coordinates, any of which may be null.
 */
package app.navigation6

import app.flags.LatLng as LatLng2

data class QuadrupleLatLng(
    val first: LatLng2?,
    val second: LatLng2?,
    val third: LatLng2?,
    val fourth: LatLng2?,
) {
    companion object {
        /**
         * Every slot is null, so users of the mock must handle missing coordinates.
         */
        val mock = QuadrupleLatLng(
            first = null,
            second = null,
            third = null,
            fourth = null,
        )
    }
}
