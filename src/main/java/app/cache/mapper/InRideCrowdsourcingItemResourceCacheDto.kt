package app.cache.mapper

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is missing.
 */
@Serializable
data class InRideCrowdsourcingItemResourceCacheDto(
    val id: String,
    val title: String,
    val icon: String,
) {
    companion object {
        val mock = InRideCrowdsourcingItemResourceCacheDto(id = "", title = "", icon = "")
    }
}
