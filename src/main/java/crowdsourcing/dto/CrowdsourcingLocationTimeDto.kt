/*
 * Serializable latitude, longitude and time record for crowdsourcing payloads, with a zeroed
 * sample instance.
 */
package crowdsourcing.dto

import kotlinx.serialization.Serializable

@Serializable
data class CrowdsourcingLocationTimeDto(
    val latitude: Double,
    val longitude: Double,
    val time: Long,
) {
    companion object {
        private val EMPTY = CrowdsourcingLocationTimeDto(
            latitude = 0.0,
            longitude = 0.0,
            time = 0L,
        )

        /**
         * Each read returns the same shared instance, not a new one.
         */
        val mock
            get() = EMPTY
    }
}
