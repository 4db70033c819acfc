/*
 * Pairs a map coordinate with a numeric time value.
 */
package crowdsourcing

import app.flags.LatLng as LatLng2

data class CrowdsourcingLocationTime(val location: LatLng2, val time: Long) {
    companion object {
        val mock = CrowdsourcingLocationTime(LatLng2.mock, 0)
    }
}
