package app.cache.mapper

import app.resource.InRideCrowdsourcingItemResource

/**
 * Copies each field one-to-one; the reverse mapping below must stay symmetric with this.
 */
internal fun InRideCrowdsourcingItemResource.toInRideCrowdsourcingItemResourceCacheDto() =
    InRideCrowdsourcingItemResourceCacheDto(
        id = id,
        title = title,
        icon = icon,
    )

internal fun InRideCrowdsourcingItemResourceCacheDto.toInRideCrowdsourcingItemResource() =
    InRideCrowdsourcingItemResource(
        id = id,
        title = title,
        icon = icon,
    )
