package app.device

/**
 * The kind of network the device is connected through; UNKNOWN when not connected.
 */
enum class NetworkType2 {
    CELLULAR,
    WIFI,
    UNKNOWN,
}
