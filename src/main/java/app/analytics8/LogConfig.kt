/*
 * Logging on/off switch; both preset instances, default and mock, leave logging disabled.
 */
package app.analytics8

data class LogConfig(
    val enable: Boolean,
) {
    companion object {
        val default = LogConfig(
            enable = false,
        )
        val mock = LogConfig(
            enable = false,
        )
    }
}
