/*
 * Serializable cache wrapper around one required gallaRo entry; its mock reuses the nested mock.
 */
package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class CrowdsourcingResourceCacheDto(
    val gallaRo: InRideCrowdsourcingResourceCacheDto,
) {
    companion object {
        val mock = CrowdsourcingResourceCacheDto(gallaRo = InRideCrowdsourcingResourceCacheDto.mock)
    }
}
