package analytics.logconfig.mapper

import app.logs.config.AppLogsConfig
import app.logs.config.LogConfig
import taxi.tap30.passenger.analytics.actionlogger.data.model.AppLogsConfigDto

/**
 * Any log type missing from the DTO falls back to LogConfig.default, so a partial payload still
 * maps.
 */
fun AppLogsConfigDto.toAppLogsConfig(): AppLogsConfig {
    return AppLogsConfig(
        appOpen = appOpen?.toLogConfig() ?: LogConfig.default,
        main = funnelMilestone?.toLogConfig() ?: LogConfig.default,
        uiInteraction = uiInteractionDetail?.toLogConfig() ?: LogConfig.default,
        mapInteraction = mapInteraction?.toLogConfig() ?: LogConfig.default,
    )
}
