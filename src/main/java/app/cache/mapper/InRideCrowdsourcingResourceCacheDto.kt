package app.cache.mapper

import kotlinx.serialization.Serializable

@Serializable
data class InRideCrowdsourcingResourceCacheDto(
    val items: List<InRideCrowdsourcingItemResourceCacheDto>,
) {
    companion object {
        /**
         * The mock list holds one mock item rather than being empty.
         */
        val mock = InRideCrowdsourcingResourceCacheDto(items = listOf(InRideCrowdsourcingItemResourceCacheDto.mock))
    }
}
