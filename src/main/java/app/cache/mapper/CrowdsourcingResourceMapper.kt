/*
 * Converts a crowdsourcing resource to and from its cache form by passing the gallaRo field
 * through its own conversion functions.
 */
package app.cache.mapper

import app.resource.CrowdsourcingResource

internal fun CrowdsourcingResource.toCrowdsourcingResourceCacheDto() =
    CrowdsourcingResourceCacheDto(
        gallaRo = gallaRo.toInRideCrowdsourcingResourceCacheDto(),
    )

internal fun CrowdsourcingResourceCacheDto.toCrowdsourcingResource() =
    CrowdsourcingResource(
        gallaRo = gallaRo.toInRideCrowdsourcingResource(),
    )
