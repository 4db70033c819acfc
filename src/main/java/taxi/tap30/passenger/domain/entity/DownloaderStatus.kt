/*
 * Names two states, downloading or idle, as plain enum constants.
 */
package taxi.tap30.passenger.domain.entity

enum class DownloaderStatus {
    IS_DOWNLOADING,
    IDLE
}
