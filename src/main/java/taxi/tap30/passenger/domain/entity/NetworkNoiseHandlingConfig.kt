/*
 * An on/off switch plus a connectivity timeout in seconds.
 */
package taxi.tap30.passenger.domain.entity

data class NetworkNoiseHandlingConfig(
    val enable: Boolean,
    val connectivityTimeoutSeconds: Int
) {
    companion object {
        /**
         * The default turns handling on with a 15-second timeout.
         */
        val default: NetworkNoiseHandlingConfig = NetworkNoiseHandlingConfig(
            enable = true,
            connectivityTimeoutSeconds = 15
        )
    }
}
