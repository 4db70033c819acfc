/*
 * Keeps the last app logs config and the last app version in a native key-value cache under fixed
 * keys, with every read and write run on the IO dispatcher. The logs config is stored as a JSON
 * string: it is encoded on write and decoded on read with the default Json instance. Reads turn
 * any thrown error into null, while writes return it as a failed Result.
 */
package app.version

import app.analytics.mapper.AppLogsConfigCacheDto
import app.bellaza.cache.NativeCacheAdapter
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ActionLoggerCacheImp(
    private val calbevanNativeCache: NativeCacheAdapter,
    private val dispatchers:DispatcherProvider
): AppInfoStore {
    /**
     * A stored string that fails to decode also gives null, so callers cannot tell a corrupt entry
     * from a missing one.
     */
    override suspend fun getLastAppLogsConfig(): AppLogsConfigCacheDto? {
        return withContext(dispatchers.ioDispatcher()){
            runCatching {
                calbevanNativeCache.get(LAST_APP_LOGS_CONFIG, String::class)
                    ?.let {
                        Json.decodeFromString<AppLogsConfigCacheDto>(it)
                    }
            }.getOrNull()
        }
    }

    override suspend fun getLastAppVersion(): String? {
        return withContext(dispatchers.ioDispatcher()){
            runCatching {
                calbevanNativeCache.get(LAST_APP_VERSION, String::class)
            }.getOrNull()
        }
    }

    override suspend fun updateLastAppLogsConfig(config: AppLogsConfigCacheDto):Result<Unit> {
        return withContext(dispatchers.ioDispatcher()){
            runCatching {
                // The type given here must match the one decoded in getLastAppLogsConfig.
                val encoded = Json.encodeToString<AppLogsConfigCacheDto>(config)
                calbevanNativeCache.edit(LAST_APP_LOGS_CONFIG, encoded)
            }
        }
    }

    /**
     * The version is stored as a raw string with no JSON encoding, so getLastAppVersion reads it
     * back directly.
     */
    override suspend fun updateLastAppVersion(version: String):Result<Unit> {
        return withContext(dispatchers.ioDispatcher()){
            runCatching {
                calbevanNativeCache.edit(LAST_APP_VERSION, version)
            }
        }
    }

/**
 * Each getter and its setter share one of these keys, so renaming a key leaves values stored under
 * the old name unread.
 */
companion object{
    private const val LAST_APP_LOGS_CONFIG = "last_app_logs_config"
    private const val LAST_APP_VERSION = "last_app_version"
}



}
