/*
 * Holds an enable flag and a sending interval in seconds, stored as a Long.
 */
package app.config3

data class FootprintConfig(
    val enable: Boolean,
    val sendingTimeIntervalSeconds: Long,
) {
    companion object {
        /**
         * default and mock are both disabled with a zero interval.
         */
        val default = FootprintConfig(
            enable = false,
            sendingTimeIntervalSeconds = 0L,
        )

        val mock = FootprintConfig(
            enable = false,
            sendingTimeIntervalSeconds = 0L,
        )
    }
}
