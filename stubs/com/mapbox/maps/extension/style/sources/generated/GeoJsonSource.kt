/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

/**
 * A GeoJSON source; it keeps the last data set on it.
 */
class GeoJsonSource private constructor(sourceId: String, data: FeatureCollection?, val lineMetrics: Boolean) : Source(sourceId) {
    @Volatile
    var data: FeatureCollection? = data
        private set

    override fun getType(): String = "geojson"

    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { data = value }

    fun feature(value: Feature): GeoJsonSource = apply { data = FeatureCollection.fromFeature(value) }

    fun geometry(value: Geometry): GeoJsonSource = apply { data = FeatureCollection.fromFeature(Feature.fromGeometry(value)) }

    class Builder(private val sourceId: String) {
        private var data: FeatureCollection? = null
        private var lineMetrics = false

        fun featureCollection(value: FeatureCollection): Builder = apply { data = value }

        fun feature(value: Feature): Builder = apply { data = FeatureCollection.fromFeature(value) }

        fun geometry(value: Geometry): Builder = apply { data = FeatureCollection.fromFeature(Feature.fromGeometry(value)) }

        fun lineMetrics(value: Boolean): Builder = apply { lineMetrics = value }

        fun build(): GeoJsonSource = GeoJsonSource(sourceId, data, lineMetrics)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
