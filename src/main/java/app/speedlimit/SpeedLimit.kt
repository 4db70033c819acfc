/*
 * Deprecated holder of an optional speed, its unit and sign standard.
 */
package app.speedlimit

@Deprecated("Use SpeedLimitInfo", ReplaceWith("SpeedLimitInfo"))
data class SpeedLimit(
    val speedKmph: Int?,
    val speedLimitUnit: SpeedLimitUnit,
    val speedLimitSign: RoadSignStandard
)
