/*
 * Stores app-wide data in two caches: a user id in a preferences store, and the latest app config
 * and static resource as JSON strings in a native key-value cache. The two JSON values are read
 * through synchronous property getters, which return null on any read or decode failure. Writes
 * are suspend functions that run on the IO dispatcher and return a Result. The user id is read
 * once and created only when none is stored.
 */
package app.cache

import androidx.datastore.preferences.core.stringPreferencesKey
import app.geo.randomUUID
import app.bellaza.cache.NativeCacheAdapter
import app.bellaza.cache.PreferencesCache
import app.cache.mapper.StaticResourceCacheDto
import dispatchers.DispatcherProvider
import geolocation.cache.AppConfigCacheDto
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ApplicationCacheImp(
    private val calbevanCache: PreferencesCache,
    private val calbevanNativeCache: NativeCacheAdapter,
    private val dispatchers: DispatcherProvider
) : AppConfigStore {
    companion object;

    private val userIdKey = stringPreferencesKey("user_id")

    // Returns the stored user id, generating and persisting a new one on first access.
    override suspend fun getUserId(): Result<String> = withContext(dispatchers.ioDispatcher()) {
        runCatching {
            // first() takes only the current stored value, so the call finishes instead of
            // following later changes.
            val savedId = calbevanCache.getFlow(userIdKey).first()
            if (savedId != null) {
                savedId
            } else {
                val uuid = randomUUID()
                // If this write throws, runCatching fails the whole call, so a new id is returned
                // only after it has been saved.
                calbevanCache.edit(userIdKey, uuid)
                uuid
            }
        }

    }

    override val latestAppConfig: AppConfigCacheDto?
        get() = kotlin.runCatching {
            // This key must match the one written by updateLatestAppConfig. A missing entry gives
            // null, and malformed JSON is caught by runCatching and also gives null.
            val configString = calbevanNativeCache.get("latest_app_config", String::class)
            configString?.let {
                Json.Default.decodeFromString<AppConfigCacheDto>(it)
            }
        }.getOrNull()


    override val latestStaticResource: StaticResourceCacheDto?
        get() = kotlin.runCatching {
            // Same null-on-missing or null-on-bad-JSON rule, paired with the key written by
            // updateLatestStaticResource.
            val resourceString = calbevanNativeCache.get("latest_static_resource", String::class)
            resourceString?.let {
                Json.Default.decodeFromString<StaticResourceCacheDto>(it)
            }
        }.getOrNull()

    override suspend fun updateLatestAppConfig(config: AppConfigCacheDto): Result<Unit> =
        withContext(dispatchers.ioDispatcher()) {
            return@withContext runCatching {
                // Encoding or write exceptions become a failed Result instead of being thrown to
                // the caller.
                val jsonString = Json.Default.encodeToString(config)
                calbevanNativeCache.edit("latest_app_config", jsonString)
            }
        }

    override suspend fun updateLatestStaticResource(resource: StaticResourceCacheDto): Result<Unit> =
        withContext(dispatchers.ioDispatcher()) {
            return@withContext runCatching {
                val jsonString = Json.Default.encodeToString(resource)
                calbevanNativeCache.edit("latest_static_resource", jsonString)
            }
        }

}
