package app.style

import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.bellaza.cache.NativeCacheAdapter
import allabex.RouteStyleConfigCacheDto

/**
 * Implements StyleConfigRepository by keeping the style config and the style URL under two fixed
 * keys in the native cache, with every read and write run on the IO dispatcher.
 */
open class RouteStyleCacheImp(
    private val calbevanNativeCache: NativeCacheAdapter,
    private val dispatchers: DispatcherProvider,
) : StyleConfigRepository {
    companion object {
        /**
         * The config is stored here as a JSON string rather than as the DTO itself.
         */
        private const val LATEST_ROUTE_STYLE_CONFIG_KEY = "latest_route_style_config"
        private const val LATEST_ROUTE_STYLE_URL_KEY = "latest_route_style_url"
    }

    override suspend fun getLatestStyleConfig(): RouteStyleConfigCacheDto? = loadLatestStyleConfig()

    override suspend fun getLatestStyleUrl(): String? = loadLatestStyleUrl()

    override suspend fun setLatestStyleConfig(config: RouteStyleConfigCacheDto): Result<Unit> =
        saveLatestStyleConfig(config)

    override suspend fun setLatestStyleUrl(url: String): Result<Unit> = saveLatestStyleUrl(url)


    /**
     * Returns null when nothing is stored under the key and also when the read or the JSON
     * decoding throws, so callers cannot tell a missing entry from an unreadable one.
     */
    private suspend fun loadLatestStyleConfig(): RouteStyleConfigCacheDto? = withContext(dispatchers.ioDispatcher()) {
        runCatching {
            calbevanNativeCache.get(LATEST_ROUTE_STYLE_CONFIG_KEY, String::class)?.let { payload ->
                Json.decodeFromString(RouteStyleConfigCacheDto.serializer(), payload)
            }
        }.getOrNull()
    }


    /**
     * Any exception from the cache read is turned into null.
     */
    private suspend fun loadLatestStyleUrl(): String? = withContext(dispatchers.ioDispatcher()) {
        runCatching {
            calbevanNativeCache.get(LATEST_ROUTE_STYLE_URL_KEY, String::class)
        }.getOrNull()
    }


    /**
     * Encodes with the same DTO serializer that loadLatestStyleConfig decodes with; a failure
     * comes back as a failed Result instead of being thrown.
     */
    private suspend fun saveLatestStyleConfig(config: RouteStyleConfigCacheDto): Result<Unit> = withContext(dispatchers.ioDispatcher()) {
        runCatching {
            calbevanNativeCache.edit(LATEST_ROUTE_STYLE_CONFIG_KEY, Json.encodeToString(RouteStyleConfigCacheDto.serializer(), config))
        }
    }


    /**
     * The URL is stored as given, without JSON encoding.
     */
    private suspend fun saveLatestStyleUrl(url: String): Result<Unit> = withContext(dispatchers.ioDispatcher()) {
        runCatching {
            calbevanNativeCache.edit(LATEST_ROUTE_STYLE_URL_KEY, url)
        }
    }
}
