package app.style

import allabex.RouteStyleConfigCacheDto

import kotlin.Result
import kotlin.Unit

interface StyleConfigRepository {
    suspend fun getLatestStyleConfig(): RouteStyleConfigCacheDto?

    suspend fun getLatestStyleUrl(): String?

    /**
     * Writes complete with a kotlin Result, so a failed store reaches the caller as a value rather
     * than a throw.
     */
    suspend fun setLatestStyleConfig(config: RouteStyleConfigCacheDto): Result<Unit>

    suspend fun setLatestStyleUrl(url: String): Result<Unit>
}
