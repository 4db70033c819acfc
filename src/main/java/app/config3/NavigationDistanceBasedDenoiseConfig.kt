/*
 * Holds an enable flag, a speed cap, an interval and a match count, with a disabled default and an
 * all-zero mock.
 */
package app.config3

data class NavigationDistanceBasedDenoiseConfig(
    val enable: Boolean,
    val maxSpeedMps: Long,
    val intervalMs: Long,
    val matchedLocationCount: Int
) {
    companion object {
        /**
         * Uses 50, 5000 and 20, and is still disabled.
         */
        val default = NavigationDistanceBasedDenoiseConfig(
            enable = false,
            maxSpeedMps = 50L,
            intervalMs = 5000L,
            matchedLocationCount = 20
        )
        val mock = NavigationDistanceBasedDenoiseConfig(
            enable = false,
            maxSpeedMps = 0L,
            intervalMs = 0L,
            matchedLocationCount = 0
        )
    }
}
