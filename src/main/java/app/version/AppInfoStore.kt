package app.version

import app.analytics.mapper.AppLogsConfigCacheDto

import kotlin.Result
import kotlin.Unit

/**
 * Reads suspend and deliver the stored value; updates return a Result of Unit that callers check
 * for success or failure.
 */
interface AppInfoStore {
    suspend fun getLastAppVersion(): String?

    suspend fun getLastAppLogsConfig(): AppLogsConfigCacheDto?

    suspend fun updateLastAppVersion(version: String):Result<Unit>

    suspend fun updateLastAppLogsConfig(config: AppLogsConfigCacheDto):Result<Unit>
}
