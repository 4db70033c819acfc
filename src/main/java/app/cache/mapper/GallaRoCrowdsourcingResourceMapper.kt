package app.cache.mapper

import app.resource.GallaRoCrowdsourcingResource

/**
 * Mapper function to convert [GallaRoCrowdsourcingResourceCacheDto] to [GallaRoCrowdsourcingResource].
 */
internal fun GallaRoCrowdsourcingResourceCacheDto.toGallaRoCrowdsourcingResource(): GallaRoCrowdsourcingResource =
    GallaRoCrowdsourcingResource(
        items = this.items.map { it.toGallaRoCrowdsourcingItemResource() },
    )

/**
 * Mapper function to convert [GallaRoCrowdsourcingResource] to [GallaRoCrowdsourcingResourceCacheDto].
 */
internal fun GallaRoCrowdsourcingResource.toGallaRoCrowdsourcingResourceCacheDto(): GallaRoCrowdsourcingResourceCacheDto =
    GallaRoCrowdsourcingResourceCacheDto(
        items = this.items.map { it.toGallaRoCrowdsourcingItemResourceCacheDto() },
    )
