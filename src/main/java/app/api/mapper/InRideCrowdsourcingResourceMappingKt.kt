package app.api.mapper

import app.resource.InRideCrowdsourcingResource

/**
 * Item order is kept, and an empty list gives an empty resource list.
 */
fun InRideCrowdsourcingResourceDto.toInRideCrowdsourcingResource() =
    InRideCrowdsourcingResource(this.items.map { it.toCrowdsourcingItem() })
