/*
 * Pairs each zoom level with the scale at the same index; extra scales are ignored, and a shorter
 * scales list throws IndexOutOfBoundsException.
 */
package app.map.zoom

fun ZoomLevelScaleConfigDto.toPair(): List<Pair<Double, Double>> {
    return zoomLevels.mapIndexed { index, zoom ->
        zoom to scales[index]
    }
}
