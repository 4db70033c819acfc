/*
 * Draws a route on a Mapbox style as stacked line layers: a blurred dark shadow, a white casing,
 * one coloured line per congestion level, a fading line for the part already travelled, and an
 * optional car icon. The constructor creates every source and layer once, under ids unique to this
 * instance, and keeps references to them. Later updates only swap GeoJSON geometry and toggle
 * visibility, skipping work when the new input equals what was last stored. Congestion lines come
 * from merging runs of consecutive segments that share a level, giving one multi-line geometry per
 * level.
 */
package app.map.route

import android.graphics.Bitmap
import app.map.api.toMapboxPoint
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.zalrerex.cartographer.LatLng
import map.congestion.RouteLineRenderer
import taxi.tap30.passenger.domain.entity.routing.RouteCongestion
import taxi.tap30.passenger.domain.entity.routing.RouteSegment
import java.util.UUID

class RouteOverlay(
    style: Style,
    congestionLineColors: Map<RouteCongestion, String>,
    private val carBitmap: Bitmap? = null,
    private val carIconSize: Double = 0.30,
) : RouteLineRenderer(style, congestionLineColors) {

    /**
     * Layer and source references stay null only for the car pair when no carBitmap is given, so
     * every use goes through a safe call.
     */
    private var casingLayer: LineLayer? = null
    private var casingSource: GeoJsonSource? = null
    private var casingShadowLayer: LineLayer? = null
    private var casingShadowSource: GeoJsonSource? = null
    private var passedLayer: LineLayer? = null
    private var passedSource: GeoJsonSource? = null
    private var carLayer: SymbolLayer? = null
    private var carSource: GeoJsonSource? = null
    /**
     * Last location drawn for the car. It is compared with the next one to skip redundant icon
     * updates, and is reset by clearCarSource.
     */
    private var lastCarState: PickupRouteUiState.DriverLocation? = null
    /**
     * Both maps are keyed by every RouteCongestion entry once addTrafficLayers has run.
     */
    private val trafficLayers = mutableMapOf<RouteCongestion, LineLayer>()
    private val trafficSources = mutableMapOf<RouteCongestion, GeoJsonSource>()
    /**
     * Declared before the init block, so it is already built when addRouteLayers reads its ids.
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val layerIds = LayerIds()

    /**
     * Last inputs applied to the map, kept so that repeated updates with equal data leave the
     * sources untouched.
     */
    private var passedPoints: List<LatLng>
    private var segments: List<RouteSegment>
    private var routePoints: List<LatLng>

    /**
     * Layers are created before the cached state is set. addRouteLayers does not read these three
     * lists.
     */
    init {
        addRouteLayers(style)
        passedPoints = emptyList()
        segments = emptyList()
        routePoints = emptyList()
    }

    /**
     * Each layer is removed before its source, since a source still used by a layer cannot be
     * removed.
     */
    override fun removeAllLayers() {
        style.removeStyleLayer(layerIds.casingShadowLayerId)
        style.removeStyleSource(layerIds.casingShadowSourceId)

        style.removeStyleLayer(layerIds.carLayerId)
        style.removeStyleSource(layerIds.carSourceId)
        style.removeStyleImage(layerIds.carImageId)

        style.removeStyleLayer(layerIds.casingLayerId)
        style.removeStyleSource(layerIds.casingSourceId)

        style.removeStyleLayer(layerIds.passedLayerId)
        style.removeStyleSource(layerIds.passedSourceId)

        style.removeStyleLayer(layerIds.lowTrafficLayerId)
        style.removeStyleLayer(layerIds.mediumTrafficLayerId)
        style.removeStyleLayer(layerIds.highTrafficLayerId)
        style.removeStyleLayer(layerIds.severeTrafficLayerId)
        style.removeStyleLayer(layerIds.unknownTrafficLayerId)
        style.removeStyleSource(layerIds.lowTrafficSourceId)
        style.removeStyleSource(layerIds.mediumTrafficSourceId)
        style.removeStyleSource(layerIds.highTrafficSourceId)
        style.removeStyleSource(layerIds.severeTrafficSourceId)
        style.removeStyleSource(layerIds.unknownTrafficSourceId)
    }

    /**
     * Casing and shadow cover passed plus remaining points, traffic lines cover only the remaining
     * segments, and the passed line covers passedPoints. With a null driverLocation the car keeps
     * its last position.
     */
    fun updateRoute(
        remainingSegments: List<RouteSegment>,
        passedPoints: List<LatLng> = emptyList(),
        driverLocation: PickupRouteUiState.DriverLocation? = null,
    ) {
        // Visibility is restored first, which undoes hiding done by clearRoute or by a
        // single-point update.
        showLayers()
        updatePathPoints(passedPoints, remainingSegments)
        updateRouteState(passedPoints, remainingSegments)
        if (driverLocation != null) updateCarPosition(driverLocation)
    }

    /**
     * Hides the layers, then pushes empty geometry and empties the stored lists. A later
     * updateRoute therefore sees changed input and redraws everything.
     */
    override fun clearRoute() {
        hideAllLayers()
        updatePathPoints(emptyList(), emptyList())
        updateRouteState(emptyList(), emptyList())
        clearCarSource()
    }

    /**
     * Route-only update: nothing counts as passed, and the car is not moved.
     */
    override fun updateRoute(segments: List<RouteSegment>) {
        updateRoute(segments, emptyList(), null)
    }

    private fun hideCarLayer() {
        carLayer?.visibility(Visibility.NONE)
    }

    private fun hideAllLayers() {
        hideCarLayer()
        hideCasingLayer()
        hidePassedLayer()
        hideCasingShadowLayer()
        hideTrafficLayers()
    }

    private fun hideTrafficLayers() {
        trafficLayers.values.forEach { it.visibility(Visibility.NONE) }
    }

    private fun hideTrafficLayer(congestion: RouteCongestion) {
        trafficLayers[congestion]?.visibility(Visibility.NONE)
    }

    private fun hideCasingLayer() {
        casingLayer?.visibility(Visibility.NONE)
    }

    private fun hidePassedLayer() {
        passedLayer?.visibility(Visibility.NONE)
    }

    private fun hideCasingShadowLayer() {
        casingShadowLayer?.visibility(Visibility.NONE)
    }

    /**
     * The car source is built with no geometry, so no icon is drawn until updateCarPosition sets a
     * point.
     */
    private fun addCarLayer(style: Style, image: Bitmap) {
        addImageIfAbsent(style, layerIds.carImageId, image)
        val source = GeoJsonSource.Builder(layerIds.carSourceId).build()
        addSourceIfAbsent(style, source)
        carSource = source

        val layer = SymbolLayer(layerIds.carLayerId, layerIds.carSourceId)
            .iconImage(layerIds.carImageId)
            .iconSize(carIconSize)
            .iconAllowOverlap(true)

        addLayerIfAbsent(style, layer)
        carLayer = layer
    }

    /**
     * lineMetrics is enabled here and on the shadow and passed sources. Line progress is only
     * available on sources that have it, which the passed gradient relies on.
     */
    private fun addCasingLayer(style: Style) {
        val source = GeoJsonSource.Builder(layerIds.casingSourceId)
            .lineMetrics(true)
            .build()
        addSourceIfAbsent(style, source)
        casingSource = source

        // Width rises exponentially with base 1.4 from 3 at zoom 13 through 20 at zoom 17 to 30 at
        // zoom 20, and is held at the end values outside that range. This makes the casing wider
        // than the traffic lines drawn over it (2.5 to 12).
        val layer = LineLayer(layerIds.casingLayerId, layerIds.casingSourceId)
            .lineColor("#ffffff")
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(
                buildWidthExpression(
                    width = 1.4,
                    stops = listOf(
                        13.0 to 3.0,
                        17.0 to 20.0,
                        20.0 to 30.0,
                    )
                )
            )
            .lineOffset(0.5)
            .lineOpacity(
                interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(13.5)
                        literal(1.0)
                    }
                    stop {
                        literal(13.75)
                        literal(1.0)
                    }
                }
            )
        addLayerIfAbsent(style, layer)
        casingLayer = layer
    }

    private fun addCasingShadowLayer(style: Style) {
        val source = GeoJsonSource.Builder(layerIds.casingShadowSourceId)
            .lineMetrics(true)
            .build()
        addSourceIfAbsent(style, source)
        casingShadowSource = source

        // Same width curve as the casing, but black, blurred by 17 and at 40% opacity.
        val layer = LineLayer(layerIds.casingShadowLayerId, layerIds.casingShadowSourceId)
            .lineColor("#000000")
            .lineWidth(
                buildWidthExpression(
                    width = 1.4,
                    stops = listOf(
                        13.0 to 3.0,
                        17.0 to 20.0,
                        20.0 to 30.0,
                    )
                )
            )
            .lineOffset(0.5)
            .lineBlur(17.0)
            .lineOpacity(0.4)
        addLayerIfAbsent(style, layer)
        casingShadowLayer = layer
    }

    /**
     * Layers are added in this order: shadow, casing, traffic, passed, and the car last when a
     * bitmap exists.
     */
    private fun addRouteLayers(style: Style) {
        addCasingShadowLayer(style)
        addCasingLayer(style)
        addTrafficLayers(style, congestionLineColors)
        addPassedLayer(style)

        carBitmap?.let { addCarLayer(style, it) }
    }

    private fun addPassedLayer(style: Style) {
        val source = GeoJsonSource.Builder(layerIds.passedSourceId)
            .lineMetrics(true)
            .build()
        addSourceIfAbsent(style, source)
        passedSource = source

        // Gradient along the line's length: alpha 0 at the start of the passed path and alpha 1 at
        // its end, in the same colour.
        val layer = LineLayer(layerIds.passedLayerId, layerIds.passedSourceId)
            .lineGradient(
                buildGradientExpression(
                    listOf(
                        0.0 to Rgba(160.0, 191.0, 248.0, 0.0),
                        1.0 to Rgba(160.0, 191.0, 248.0, 1.0)
                    )
                )
            )
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(
                buildWidthExpression(
                    width = 1.4,
                    stops = listOf(
                        13.0 to 2.5,
                        17.0 to 6.0,
                        20.0 to 12.0,
                    )
                )
            )
            .lineOpacity(
                buildOpacityExpression(
                    listOf(
                        13.5 to 1.0,
                        13.75 to 1.0,
                    )
                )
            )
            .lineOffset(0.5)
        addLayerIfAbsent(style, layer)
        passedLayer = layer
    }

    /**
     * Each congestion level gets its own source and layer. No lineMetrics is set here, since these
     * layers use a flat colour.
     */
    private fun addTrafficLayer(
        congestion: RouteCongestion,
        lineLayerId: String,
        sourceLayerId: String,
        lineColor: String,
        style: Style
    ) {
        val source = GeoJsonSource.Builder(sourceLayerId).build()
        addSourceIfAbsent(style, source)
        trafficSources[congestion] = source

        val layer = LineLayer(lineLayerId, sourceLayerId)
            .lineColor(lineColor)
            .lineCap(LineCap.ROUND)
            .lineJoin(LineJoin.ROUND)
            .lineWidth(
                buildWidthExpression(
                    width = 1.4,
                    stops = listOf(
                        13.0 to 2.5,
                        17.0 to 6.0,
                        20.0 to 12.0,
                    ),
                )
            )
            .lineOpacity(
                buildOpacityExpression(
                    stops = listOf(
                        13.5 to 1.0,
                        13.75 to 1.0,
                    ),
                )
            )
            .lineOffset(0.5)
        addLayerIfAbsent(style, layer)
        trafficLayers[congestion] = layer
    }

    private fun addTrafficLayers(
        style: Style,
        congestionLineColors: Map<RouteCongestion, String>
    ) {
        // Iterates every enum entry, so each level gets a layer even if it has no colour in
        // congestionLineColors.
        RouteCongestion.entries.forEach { entry ->
            val ids = when (entry) {
                RouteCongestion.Unknown -> Triple(
                    layerIds.unknownTrafficLayerId,
                    layerIds.unknownTrafficSourceId,
                    "#5B91F5"
                )

                RouteCongestion.Low -> Triple(
                    layerIds.lowTrafficLayerId,
                    layerIds.lowTrafficSourceId,
                    "#5B91F5"
                )

                RouteCongestion.Moderate -> Triple(
                    layerIds.mediumTrafficLayerId,
                    layerIds.mediumTrafficSourceId,
                    "#FFC043"
                )

                RouteCongestion.Heavy -> Triple(
                    layerIds.highTrafficLayerId,
                    layerIds.highTrafficSourceId,
                    "#E11900"
                )

                RouteCongestion.Severe -> Triple(
                    layerIds.severeTrafficLayerId,
                    layerIds.severeTrafficSourceId,
                    "#E11900"
                )
            }

            // A colour supplied by the caller overrides the default. For example, with no entry
            // for Moderate the line uses #FFC043.
            val color = congestionLineColors[entry] ?: ids.third
            addTrafficLayer(entry, ids.first, ids.second, color, style)
        }
    }

    /**
     * exponential(width) makes the line width grow faster at higher zooms. Pairs are (zoom, width)
     * and must be in ascending zoom order for interpolate.
     */
    private fun buildWidthExpression(width: Double, stops: List<Pair<Double, Double>>) =
        interpolate {
            exponential {
                literal(width)
            }
            zoom()
            stops.forEach { (zoomLevel, zoomWidth) ->
                stop {
                    literal(zoomLevel)
                    literal(zoomWidth)
                }
            }
        }

    /**
     * Interpolates colour over lineProgress, which runs from 0 at the start of the line to 1 at
     * its end.
     */
    private fun buildGradientExpression(stops: List<Pair<Double, Rgba>>) =
        interpolate {
            linear()
            lineProgress()
            stops.forEach { (part, color) ->
                stop {
                    literal(part)
                    rgba(color.red, color.green, color.blue, color.alpha)
                }
            }
        }

    /**
     * Pairs are (zoom, opacity), interpolated linearly and held at the end values beyond the first
     * and last stop.
     */
    private fun buildOpacityExpression(stops: List<Pair<Double, Double>>) =
        interpolate {
            linear()
            zoom()
            stops.forEach { (zoom, opacity) ->
                stop {
                    literal(zoom)
                    literal(opacity)
                }
            }
        }

    /**
     * Also re-shows the passed and traffic layers, which the single-point checks may have hidden.
     */
    private fun showLayers() {
        carLayer?.visibility(Visibility.VISIBLE)
        casingLayer?.visibility(Visibility.VISIBLE)
        passedLayer?.visibility(Visibility.VISIBLE)
        casingShadowLayer?.visibility(Visibility.VISIBLE)
        trafficLayers.values.forEach { it.visibility(Visibility.VISIBLE) }
    }

    private fun updateCarPosition(driverLocation: PickupRouteUiState.DriverLocation) {
        // Skips the icon and source update when the location equals the last one drawn. The stored
        // value is still refreshed below.
        if (lastCarState != driverLocation) {
            // A null bearing points the icon at rotation 0.
            carLayer?.iconRotate(driverLocation.bearing?.toDouble() ?: 0.0)
            carSource?.geometry(
                Point.fromLngLat(
                    driverLocation.latLng.longitude,
                    driverLocation.latLng.latitude
                )
            )
        }
        lastCarState = driverLocation
    }

    private fun updateCasingGeometry(points: List<LatLng>) {
        val lineString = LineString.fromLngLats(
            points.map { it.toMapboxPoint() }
        )
        casingSource?.geometry(lineString)
    }

    private fun updateCasingShadowGeometry(points: List<LatLng>) {
        val lineString = LineString.fromLngLats(
            points.map { it.toMapboxPoint() }
        )
        casingShadowSource?.geometry(lineString)
    }

    /**
     * Changes are detected by comparing point sets, so a new list that differs from the stored one
     * only in order or repeated points leaves the casing geometry as it was. routePoints is
     * updated either way.
     */
    private fun updatePathPoints(points: List<LatLng>, segments: List<RouteSegment>) {
        val segmentPoints = segments.flattenToPoints()
        // Passed points come first, then the flattened remaining segments, giving one continuous
        // casing line.
        val newList = points + segmentPoints

        val shouldUpdate = newList.toSet() != routePoints.toSet()

        if (shouldUpdate) {
            updateCasingGeometry(newList)
            updateCasingShadowGeometry(newList)
        }

        routePoints = newList
    }

    private fun updateRouteState(
        points: List<LatLng>,
        segments: List<RouteSegment>
    ) {
        // Both geometries are rewritten when either input changed. Equality here is list equality,
        // so order matters, unlike in updatePathPoints.
        if (this.passedPoints != points || this.segments != segments) {
            updateTrafficGeometry(segments)
            updatePassedGeometry(points)
        }
        this.passedPoints = points
        this.segments = segments
    }

    private fun updatePassedGeometry(points: List<LatLng>) {
        // A single point cannot form a visible line, so the layer is hidden. It stays hidden until
        // showLayers runs on the next updateRoute.
        if (points.size == 1) {
            hidePassedLayer()
        }
        val lineString = LineString.fromLngLats(
            points.map { it.toMapboxPoint() }
        )
        passedSource?.geometry(lineString)
    }

    private fun updateTrafficGeometry(segments: List<RouteSegment>) {
        val groupedSegments = groupSegmentsByCongestion(segments)
        updateTrafficGeometries(groupedSegments)
    }

    /**
     * The grouped map always holds every congestion entry, so levels with no segments get empty
     * geometry, which clears their old lines.
     */
    private fun updateTrafficGeometries(groupedSegments: Map<RouteCongestion, List<List<LatLng>>>) {
        groupedSegments.forEach { (congestion, lines) ->
            updateTrafficLineGeometry(lines, congestion)
        }
    }

    private fun updateTrafficLineGeometry(
        lines: List<List<LatLng>>,
        congestion: RouteCongestion
    ) {
        val listOfPoints = lines.map { it.map { latLng -> latLng.toMapboxPoint() } }
        // Hidden only when all runs together hold exactly one point. An empty list (0 points)
        // still gets its empty geometry set, and the layer stays visible.
        if (listOfPoints.flatten().size == 1) {
            hideTrafficLayer(congestion)
        }
        val multiLineString = MultiLineString.fromLngLats(listOfPoints)
        val source = trafficSources[congestion]
        source?.geometry(multiLineString)
    }

    private fun clearCarSource() {
        // Forgetting the last location makes the next updateCarPosition draw even if the location
        // is unchanged.
        lastCarState = null
        carSource?.let {
            // An empty geometry removes the icon while keeping the source and layer for reuse.
            val emptySource = LineString.fromLngLats(emptyList())
            it.geometry(emptySource)
        }
    }

    // Joins consecutive segments of the same congestion into one polyline per run.
    private fun groupSegmentsByCongestion(
        segments: List<RouteSegment>
    ): Map<RouteCongestion, List<List<LatLng>>> {

        // Every entry starts with an empty list, and LinkedHashMap keeps enum order.
        val result = RouteCongestion.entries
            .associateWithTo(LinkedHashMap<RouteCongestion, MutableList<List<LatLng>>>()) { mutableListOf() }

        // With no segments, every level maps to an empty list.
        if (segments.isEmpty()) return result

        // A run starts with the first segment's start and end points, and each further segment of
        // the same level adds only its end point. Example: A→B Low, B→C Low, C→D Heavy gives Low:
        // [[A,B,C]] and Heavy: [[C,D]].
        var currentCongestion = segments[0].congestion
        var currentPoints = mutableListOf(segments[0].startPoint, segments[0].endPoint)

        for (i in 1 until segments.size) {
            // Only congestion is compared. The start point of a joined segment is not checked
            // against the previous end, so a gap inside a run is bridged by a straight line.
            if (segments[i - 1].congestion == segments[i].congestion) {
                currentPoints.add(segments[i].endPoint)
            } else {
                // A level change closes the current run. The same level can collect several runs,
                // for example Low, Heavy, Low gives two Low polylines.
                result
                    .getOrPut(currentCongestion) { mutableListOf() }
                    .add(currentPoints)

                currentCongestion = segments[i].congestion
                currentPoints = mutableListOf(segments[i].startPoint, segments[i].endPoint)
            }
        }

        // The last run is still open when the loop ends. Its level is that of the last segment,
        // which always equals currentCongestion.
        result
            .getOrPut(segments.last().congestion) { mutableListOf() }
            .add(currentPoints)

        return result
    }

    // Layer, source and image ids, suffixed with the creation time and a random id.
    private class LayerIds {
        /**
         * The millisecond time plus a random UUID make the ids unique to each instance, so two
         * overlays on one style do not share layers or sources.
         */
        private val timestamp = "${System.currentTimeMillis()}-${UUID.randomUUID()}"

        val carLayerId = "car-layer-id$timestamp"
        val carSourceId = "car-source-id$timestamp"
        val carImageId = "car-image-id$timestamp"

        val casingLayerId = "casing-line-layer$timestamp"
        val casingSourceId = "casing-line$timestamp"

        val casingShadowLayerId = "casing-shadow-line-layer$timestamp"
        val casingShadowSourceId = "casing-shadow-line$timestamp"

        val passedLayerId = "passed-line-layer$timestamp"
        val passedSourceId = "passed-line$timestamp"

        val unknownTrafficLayerId = "Unknown-line-layer$timestamp"
        val unknownTrafficSourceId = "Unknown-layer-id$timestamp"

        val lowTrafficLayerId = "Low-line-layer$timestamp"
        val lowTrafficSourceId = "Low-layer-id$timestamp"

        val mediumTrafficLayerId = "Medium-line-layer$timestamp"
        val mediumTrafficSourceId = "Medium-layer-id$timestamp"

        val highTrafficLayerId = "High-line-layer$timestamp"
        val highTrafficSourceId = "High-layer-id$timestamp"

        val severeTrafficLayerId = "Severe-line-layer$timestamp"
        val severeTrafficSourceId = "Severe-layer-id$timestamp"
    }

    /**
     * Channels are passed to the rgba expression as they are: red, green and blue here are 0–255
     * and alpha is 0–1.
     */
    private data class Rgba(val red: Double, val green: Double, val blue: Double, val alpha: Double)
}
