package app.api.mapper

import app.resource.GallaRoCrowdsourcingResource

/**
 * Item order is kept, and an empty list gives an empty resource list.
 */
fun GallaRoCrowdsourcingResourceDto.toGallaRoCrowdsourcingResource() =
    GallaRoCrowdsourcingResource(this.items.map { it.toCrowdsourcingItem() })
