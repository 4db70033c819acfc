package app.device

/**
 * The generation of the mobile network the device uses.
 */
enum class TelephonyType {
    TYPE_2G,
    TYPE_3G,
    TYPE_4G,
    TYPE_UNKNOWN,
}
