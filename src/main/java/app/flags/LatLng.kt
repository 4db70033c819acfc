/*
 * Holds a bare latitude/longitude pair, plus a fixed mock instance at zero.
 */
package app.flags

data class LatLng(
    val latitude: Double,
    val longitude: Double,
) {
    companion object {
        val mock = LatLng(
            latitude = 0.0,
            longitude = 0.0
        )
    }

}
