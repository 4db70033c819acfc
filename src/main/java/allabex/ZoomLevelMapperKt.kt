/*
 * Converts the cache object's parallel lists to and from a list of (zoom level, scale) pairs.
 */
package allabex

/**
 * Pairs by index: a shorter scales list throws IndexOutOfBoundsException, and extra scales are
 * dropped.
 */
fun ZoomLevelScaleConfigCacheDto.toPair(): List<Pair<Double, Double>> =
    zoomLevels.mapIndexed { index, zoomLevel -> zoomLevel to scales[index] }

fun List<Pair<Double, Double>>.toZoomLevelScaleConfigCacheDto(): ZoomLevelScaleConfigCacheDto {
    val mapped = this.unzip()
    return ZoomLevelScaleConfigCacheDto(
        zoomLevels = mapped.first,
        scales = mapped.second,
    )
}
