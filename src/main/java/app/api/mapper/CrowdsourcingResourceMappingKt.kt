package app.api.mapper

import app.resource.CrowdsourcingResource

/**
 * Only the gallaRo part is converted, and it is wrapped without further change.
 */
fun CrowdsourcingResourceDto.toCrowdsourcingResource() =
    CrowdsourcingResource(this.gallaRo.toInRideCrowdsourcingResource())
