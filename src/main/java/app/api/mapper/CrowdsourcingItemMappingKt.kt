package app.api.mapper

import app.resource.GallaRoCrowdsourcingItemResource

/**
 * A field-by-field copy, so empty strings like the mock's pass through unchanged.
 */
fun GallaRoCrowdsourcingItemResourceDto.toCrowdsourcingItem() =
    GallaRoCrowdsourcingItemResource(id = id, title = title, icon = icon)
