/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

import com.mapbox.geojson.Feature

class QueriedFeature(
    val feature: Feature,
    val source: String,
    val sourceLayer: String?,
    val state: Any?,
)

class RenderedQueryGeometry private constructor(
    val screenBox: ScreenBox?,
    val screenCoordinate: ScreenCoordinate?,
    val screenCoordinates: List<ScreenCoordinate>?,
) {
    constructor(screenBox: ScreenBox) : this(screenBox, null, null)

    constructor(screenCoordinate: ScreenCoordinate) : this(null, screenCoordinate, null)

    constructor(screenCoordinates: List<ScreenCoordinate>) : this(null, null, screenCoordinates)

    companion object {
        @JvmStatic
        fun valueOf(screenBox: ScreenBox): RenderedQueryGeometry = RenderedQueryGeometry(screenBox)

        @JvmStatic
        fun valueOf(screenCoordinate: ScreenCoordinate): RenderedQueryGeometry = RenderedQueryGeometry(screenCoordinate)

        @JvmStatic
        fun valueOf(screenCoordinates: List<ScreenCoordinate>): RenderedQueryGeometry = RenderedQueryGeometry(screenCoordinates)
    }
}

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Any?)

fun interface QueryFeaturesCallback {
    fun run(features: com.mapbox.bindgen.Expected<String, List<QueriedFeature>>)
}
