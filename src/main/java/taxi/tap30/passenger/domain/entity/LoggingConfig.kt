/*
 * Holds one nullable Boolean, so readers must handle true, false and null separately.
 */
package taxi.tap30.passenger.domain.entity

data class LoggingConfig(
    val socketSubscribedChannelLogging: Boolean?
)
