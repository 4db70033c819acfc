/*
 * Pairs a threshold and a vibrate duration, each an InRideConfig; default uses (true, 120) and
 * (true, 2).
 */
package taxi.tap30.passenger.domain.entity

data class ArrivingSoonConfig(
    val threshold: InRideConfig,
    val vibrateDuration: InRideConfig,
) {
    companion object {
        val default = ArrivingSoonConfig(
            threshold = InRideConfig(true, 120),
            vibrateDuration = InRideConfig(true, 2)
        )
    }
}
