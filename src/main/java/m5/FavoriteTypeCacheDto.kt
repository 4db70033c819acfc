package m5

import kotlinx.serialization.Serializable

/**
 * The favourite type as stored in the local cache.
 */
@Serializable
enum class FavoriteTypeCacheDto {
    Home,
    Work,
    Other,
}
