/*
 * Immutable value pairing a duration and map position with a primary flag, compared by content.
 */
package app.navigation6

import app.flags.LatLng as LatLng2

data class EtaMapTooltipData(
    val duration: Int,
    val latLng: LatLng2,
    val isPrimary: Boolean,
) {
    companion object {
        val mock = EtaMapTooltipData(
            duration = 0,
            latLng = LatLng2.mock,
            isPrimary = false
        )
    }
}
