/*
 * Holds an enable flag and an interval in milliseconds; all three presets are disabled.
 */
package app.config

data class GeoLocationDataConfig(val enable: Boolean, val intervalMs: Long) {
    companion object {

        val default = GeoLocationDataConfig(false, 5000L)
        val normal = GeoLocationDataConfig(false, 5000L)
        val mock = GeoLocationDataConfig(false, 0L)
    }
}
