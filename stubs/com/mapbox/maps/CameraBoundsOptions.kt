/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

class CameraBoundsOptions private constructor(
    val bounds: CoordinateBounds?,
    val maxZoom: Double?,
    val minZoom: Double?,
    val maxPitch: Double?,
    val minPitch: Double?,
) {
    class Builder {
        private var bounds: CoordinateBounds? = null
        private var maxZoom: Double? = null
        private var minZoom: Double? = null
        private var maxPitch: Double? = null
        private var minPitch: Double? = null

        fun bounds(bounds: CoordinateBounds?): Builder = apply { this.bounds = bounds }

        fun maxZoom(maxZoom: Double?): Builder = apply { this.maxZoom = maxZoom }

        fun minZoom(minZoom: Double?): Builder = apply { this.minZoom = minZoom }

        fun maxPitch(maxPitch: Double?): Builder = apply { this.maxPitch = maxPitch }

        fun minPitch(minPitch: Double?): Builder = apply { this.minPitch = minPitch }

        fun build(): CameraBoundsOptions = CameraBoundsOptions(bounds, maxZoom, minZoom, maxPitch, minPitch)
    }
}
