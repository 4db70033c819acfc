package taxi.tap30.passenger.domain.entity

/**
 * Config for show up time feature.
 *
 * @param enable Whether the feature is enabled.
 */
data class ShowUpTimeConfig(
    val enable: Boolean,
    val timerStart: Int,
    val timerAlert: Int,
    val timerThreshold: Int
)
