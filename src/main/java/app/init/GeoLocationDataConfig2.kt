/*
 * Holds one geolocation data source's enable flag and interval in milliseconds, with a default of
 * disabled at 5000 ms.
 */
package app.init

data class GeoLocationDataConfig2(
    val enable: Boolean,
    val intervalMs: Long,
) {
    override fun toString() = "GeoLocationDataConfig(enable=$enable, intervalMs=$intervalMs)"

    companion object {
        private val DEFAULT = GeoLocationDataConfig2(false, 5000L)

        val default get() = DEFAULT
    }
}
