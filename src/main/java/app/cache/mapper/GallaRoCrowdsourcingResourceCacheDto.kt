package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class GallaRoCrowdsourcingResourceCacheDto(
    val items: List<GallaRoCrowdsourcingItemResourceCacheDto>,
) {
    companion object {
        /**
         * The mock list holds one mock item rather than being empty.
         */
        val mock = GallaRoCrowdsourcingResourceCacheDto(items = listOf(GallaRoCrowdsourcingItemResourceCacheDto.mock))
    }
}
