/*
 * Maps the log config DTO to the domain LogConfig, carrying over only its enable flag.
 */
package analytics.logconfig.mapper

import app.logs.config.LogConfig
import taxi.tap30.passenger.analytics.actionlogger.data.model.LogConfigDto

fun LogConfigDto.toLogConfig(): LogConfig {
    return LogConfig(
        enable = enable,
    )
}
