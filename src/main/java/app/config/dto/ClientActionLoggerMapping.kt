/*
 * Copies a client action logger DTO field by field into the ClientActionLoggerConfig type.
 */
package app.config.dto

import app.config3.ClientActionLoggerConfig

fun ClientActionLoggerConfigDto.toClientActionLoggerConfig(): ClientActionLoggerConfig {
    // Named arguments tie each value to its same-named parameter, whatever order they are listed
    // in.
    return ClientActionLoggerConfig(
        timeIntervalBySecondsForSendingData = timeIntervalBySecondsForSendingData,
        maxItemCountForSendingData = maxItemCountForSendingData,
        enable = this.enable,
        serverUrl = this.serverUrl,
        maxDataSizeForSendingKb = maxDataSizeForSendingKb,
        maxDatabaseSizeMb = maxDatabaseSizeMb,
    )
}
