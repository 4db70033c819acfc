package app.cache.mapper

import app.resource.GallaRoCrowdsourcingItemResource

/**
 * Copies each field one-to-one; the reverse mapping below must stay symmetric with this.
 */
internal fun GallaRoCrowdsourcingItemResource.toGallaRoCrowdsourcingItemResourceCacheDto() =
    GallaRoCrowdsourcingItemResourceCacheDto(
        id = id,
        title = title,
        icon = icon,
    )

internal fun GallaRoCrowdsourcingItemResourceCacheDto.toGallaRoCrowdsourcingItemResource() =
    GallaRoCrowdsourcingItemResource(
        id = id,
        title = title,
        icon = icon,
    )
