/*
 * Carries denoise settings through kotlinx.serialization under keys equal to the property names,
 * plus two preset instances.
 */
package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class NavigationDistanceBasedDenoiseConfigDto(
    @SerialName("enable")
    val enable: Boolean,
    @SerialName("maxSpeedMps")
    val maxSpeedMps: Long,
    @SerialName("intervalMs")
    val intervalMs: Long,
    @SerialName("matchedLocationCount")
    val matchedLocationCount: Int,
) {
    companion object {
        /**
         * Disabled, yet keeps nonzero limits: maxSpeedMps 50, intervalMs 5000,
         * matchedLocationCount 20.
         */
        val Default = NavigationDistanceBasedDenoiseConfigDto(
            enable = false,
            maxSpeedMps = 50,
            intervalMs =  5000,
            matchedLocationCount =  20
        )

        /**
         * Disabled, with every limit zero.
         */
        val Mock = NavigationDistanceBasedDenoiseConfigDto(
            enable = false,
            maxSpeedMps = 0,
            intervalMs =  0,
            matchedLocationCount =  0
        )
    }
}
