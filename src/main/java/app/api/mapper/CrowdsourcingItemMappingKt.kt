/*
 * Maps a crowdsourcing item DTO to its resource, copying id, title and icon.
 */
package app.api.mapper

import app.resource.InRideCrowdsourcingItemResource

fun InRideCrowdsourcingItemResourceDto.toCrowdsourcingItem() =
    InRideCrowdsourcingItemResource(id = id, title = title, icon = icon)
