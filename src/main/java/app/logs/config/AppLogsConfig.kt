/*
 * Groups per-area logging switches, each defaulting to disabled, with a shared all-default
 * instance.
 */
package app.logs.config

data class AppLogsConfig(
    val appOpen: LogConfig = LogConfig.default,
    val main: LogConfig = LogConfig.default,
    val uiInteraction: LogConfig = LogConfig.default,
    val mapInteraction: LogConfig = LogConfig.default,
) {
    companion object {
        val default = AppLogsConfig()
    }
}
