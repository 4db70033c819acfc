package app.cache

import app.cache.mapper.StaticResourceCacheDto
import geolocation.cache.AppConfigCacheDto

/**
 * Store for the latest app config, static resource and user id.
 */
interface AppConfigStore {
    val latestAppConfig: AppConfigCacheDto?

    val latestStaticResource: StaticResourceCacheDto?

    /**
     * Suspending calls; each outcome arrives wrapped in a Result.
     */
    suspend fun getUserId(): Result<String>

    suspend fun updateLatestAppConfig(config: AppConfigCacheDto): Result<Unit>

    suspend fun updateLatestStaticResource(resource: StaticResourceCacheDto): Result<Unit>
}
