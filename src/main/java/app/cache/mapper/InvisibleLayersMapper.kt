package app.cache.mapper

import app.resource.InvisibleLayers

/**
 * Mapper function to convert [InvisibleLayersCacheDto] to [InvisibleLayers].
 *
 * @receiver The [InvisibleLayersCacheDto] instance to be converted.
 * @return The corresponding [InvisibleLayers] instance.
 */
internal fun InvisibleLayersCacheDto.toInvisibleLayers(): InvisibleLayers = InvisibleLayers(
    navigation = this.navigation,
    home = this.home,
)

/**
 * Mapper function to convert [InvisibleLayers] to [InvisibleLayersCacheDto].
 *
 * @receiver The [InvisibleLayers] instance to be converted.
 * @return The corresponding [InvisibleLayersCacheDto] instance.
 */
internal fun InvisibleLayers.toInvisibleLayersCacheDto(): InvisibleLayersCacheDto =
    InvisibleLayersCacheDto(
        navigation = this.navigation,
        home = this.home,
    )
