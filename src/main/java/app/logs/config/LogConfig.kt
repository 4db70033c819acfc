/*
 * Holds one logging switch; the default instance leaves logging disabled.
 */
package app.logs.config

data class LogConfig(
    val enable: Boolean,
) {
    companion object {
        val default = LogConfig(enable = false)
    }
}
