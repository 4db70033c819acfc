package app.cache.mapper

import app.resource.InRideCrowdsourcingResource

/**
 * Mapper function to convert [InRideCrowdsourcingResourceCacheDto] to [InRideCrowdsourcingResource].
 */
internal fun InRideCrowdsourcingResourceCacheDto.toInRideCrowdsourcingResource(): InRideCrowdsourcingResource =
    InRideCrowdsourcingResource(
        items = this.items.map { it.toInRideCrowdsourcingItemResource() },
    )

/**
 * Mapper function to convert [InRideCrowdsourcingResource] to [InRideCrowdsourcingResourceCacheDto].
 */
internal fun InRideCrowdsourcingResource.toInRideCrowdsourcingResourceCacheDto(): InRideCrowdsourcingResourceCacheDto =
    InRideCrowdsourcingResourceCacheDto(
        items = this.items.map { it.toInRideCrowdsourcingItemResourceCacheDto() },
    )
