/*
 * Passes both lists from the DTO straight into an InvisibleLayers.
 */
package app.api.mapper

import app.resource.InvisibleLayers

fun InvisibleLayersDto.toInvisibleLayers() = InvisibleLayers(
    navigation = this.navigation,
    home = this.home
)
