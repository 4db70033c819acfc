/*
 * Holds an enable flag and an interval in milliseconds.
 */
package app.config3

data class GeoLocationDataConfig(
    val enable: Boolean,
    val intervalMs: Long
) {
    companion object {
        /**
         * default is enabled at 5000 ms, which is five seconds, while mock is disabled with 0.
         */
        val default = GeoLocationDataConfig(
            enable = true,
            intervalMs = 5000L
        )

        val mock = GeoLocationDataConfig(
            enable = false,
            intervalMs = 0L
        )
    }
}
