/*
 * Extension helpers that turn the app's map model (Cartographer LatLng lists, overlays, anchors,
 * colours and padding) into Mapbox Maps SDK types, with a few Google Maps LatLng conversions.
 * Coordinate lists become GeoJSON Points, Polygons, MultiPolygons and FeatureCollections. Overlay
 * objects become LayerParams, which the setup functions apply to SymbolLayer and FillLayer.
 * initializeMapbox tells an AttachmentRegistry which factory handles each overlay class for
 * MapboxMapDelegate. findNeighborhood runs an asynchronous rendered-feature query and passes a
 * CameraOptions or null to its callback, and the Style removal helpers only log the Expected
 * result of each removal.
 */
package app.camera

import android.graphics.Color
import android.graphics.PointF
import android.util.Log
import app.map.overlay2.BitmapMarkerOverlay
import app.map.overlay2.CapStyle
import app.map.overlay2.MultiPolygonOverlay
import app.map.overlay2.PatternItem
import app.map.overlay2.PolygonOverlay2
import app.map.overlay2.PolylineOverlay
import app.map.overlay2.PolylineOverlay2
import app.map.overlay2.ShapeOverlay
import app.map.overlay2.ViewOverlay
import attachment.DelegatingAttachmentFactory
import attachment.MarkerAttachmentFactory
import attachment.MultiPolygonAttachmentFactory
import attachment.PolygonAttachmentFactory
import attachment.PolylineAttachmentFactory
import cartography.map.AnchorPosition
import cartography.map.AttachmentRegistry
import cartography.map.HexColor
import cartography.map.Padding
import cartography.map.color
import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.zalrerex.cartographer.LatLng
import java.util.UUID
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Queries only the "place-label-neighbourhood" layer at a single screen point, with no filter; the
 * callback runs from the query's completion handler rather than before this function returns.
 */
internal fun MapboxMap.findNeighborhood(
    screenLocation: PointF,
    zoom: Double,
    callback: (CameraOptions?) -> Unit
) {
    // ScreenCoordinate takes doubles, so the PointF float coordinates are widened.
    val cord = ScreenCoordinate(screenLocation.x.toDouble(), screenLocation.y.toDouble())
    this.queryRenderedFeatures(
        RenderedQueryGeometry(cord),
        RenderedQueryOptions(
            listOf("place-label-neighbourhood"),
            null
        )
    ) {
        it.onQueryResult(callback, zoom)
    }
}

/**
 * An error result gives null, and so does an empty list or a first feature whose geometry is not a
 * Point, because the builder stays null and the safe calls short-circuit; otherwise the camera
 * centres on that point at the given zoom with pitch reset to 0.
 */
private fun Expected<String, List<QueriedFeature>>.onQueryResult(
    callback: (CameraOptions?) -> Unit,
    zoom: Double
) {
    this.fold({
        callback(null)
    }, { features ->
        val first = features.firstOrNull()
        // The safe cast turns a polygon or line geometry into null instead of throwing.
        val point = (first?.feature)?.geometry() as? Point
        val builder = if (point != null)
            CameraOptions.Builder()
                .center(
                    Point.fromLngLat(
                        point.longitude(),
                        point.latitude()
                    )
                )
        else null
        callback(
            builder?.zoom(zoom)
                ?.pitch(0.0)
                ?.build()
        )
    })
}

/**
 * Builds a ring on a sphere of radius 6371000 m using the destination-point formula from the
 * centre at 45 bearings; for example, a radius of 1000 m gives an angular distance of about
 * 1.57e-4 rad, so the bearing-0 point lies about 0.009 degrees north of the centre.
 */
fun LatLng.toCirclePolygon(radius: Double): List<LatLng> {
    // The radius is given in meters
    val radiusInMeters = radius

    // Define the number of segments to approximate the circle
    val numSegments = floor(45.0).toInt()

    // Calculate the angular distance in radians
    val angularDistance = radiusInMeters / 6371000.0 // Earth radius in meters

    // Generate polygon coordinates for the circle
    val latitudeRadians = latitude * PI / 180.0
    val longitudeRadians = longitude * PI / 180.0

    // Bearings step by 8 degrees (0, 8, …, 352), and 45 steps cover exactly 360 degrees, so
    // changing numSegments without the 8 leaves a gap or an overlap.
    val circlePoints = (0 until numSegments).map { i ->
        val angle = 8 * i * PI /180.0
        val lat = asin(
            sin(latitudeRadians) * cos(angularDistance) +
                    cos(latitudeRadians) * sin(angularDistance) * cos(angle)
        )
        val lon = longitudeRadians + atan2(
            sin(angle) * sin(angularDistance) * cos(latitudeRadians),
            cos(angularDistance) - sin(latitudeRadians) * sin(lat)
        )
        LatLng(
            latitude = lat * 180.0 / PI,
            longitude = lon * 180.0 / PI
        )
    }

    // Appending the first point closes the ring, so the result has 46 points.
    return circlePoints + circlePoints.first() // Close the circle
}

/**
 * Color.rgb rebuilds the value from red, green and blue only and makes it fully opaque, so
 * 0x80FF0000 becomes 0xFFFF0000.
 */
fun HexColor.asRgb(): HexColor {
    return HexColor(
        Color.rgb(
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    )
}

/**
 * The when is exhaustive with no else, so a new AnchorPosition value fails to compile until it
 * gets a branch here.
 */
fun AnchorPosition.toMapboxAnchor(): IconAnchor {
    return when (this) {
        AnchorPosition.ANCHOR_CENTER -> IconAnchor.CENTER
        AnchorPosition.ANCHOR_LEFT -> IconAnchor.LEFT
        AnchorPosition.ANCHOR_RIGHT -> IconAnchor.RIGHT
        AnchorPosition.ANCHOR_TOP -> IconAnchor.TOP
        AnchorPosition.ANCHOR_BOTTOM -> IconAnchor.BOTTOM
        AnchorPosition.ANCHOR_TOP_LEFT -> IconAnchor.TOP_LEFT
        AnchorPosition.ANCHOR_TOP_RIGHT -> IconAnchor.TOP_RIGHT
        AnchorPosition.ANCHOR_BOTTOM_LEFT -> IconAnchor.BOTTOM_LEFT
        AnchorPosition.ANCHOR_BOTTOM_RIGHT -> IconAnchor.BOTTOM_RIGHT
    }
}

fun Boolean.toVisibility(): Visibility =
    if (this) Visibility.VISIBLE else Visibility.NONE

/**
 * Icon overlap is always allowed; anchor, visibility and alpha are applied only when non-null, so
 * a null leaves that layer property as it was.
 */
fun SymbolLayer.setup(layerParams: LayerParams) {
    iconAllowOverlap(true)
    layerParams.anchor?.let {
        iconAnchor(it.toMapboxAnchor())
    }
    layerParams.visible?.let {
        visibility(it.toVisibility())
    }
    layerParams.alpha?.let {
        iconOpacity(it.toDouble())
    }
}

/**
 * A null colour keeps the current fill colour, but visibility is always written.
 */
fun FillLayer.setupCircleProperties(color: Int?, visible: Boolean) {
    color?.let {
        fillColor(it)
    }
    visibility(visible.toVisibility())
}

/**
 * Each inner list becomes one outer ring with no holes, closed by repeating its first point, so
 * three points give four coordinates; an empty inner list makes first() throw
 * NoSuchElementException.
 */
fun List<List<LatLng>>.toMultiPolygonFeatureCollection(): MultiPolygon {
    val polygons = this.map { ring ->
        val coordinates = (ring + listOf(ring.first())).map { coordinate ->
            Point.fromLngLat(coordinate.longitude, coordinate.latitude)
        }
        Polygon.fromOuterInner(LineString.fromLngLats(coordinates))
    }

    return MultiPolygon.fromPolygons(polygons)
}

/**
 * Unlike the multi-polygon version, this does not append the first point, so the ring is only
 * closed if the caller's list already ends where it starts.
 */
fun List<LatLng>.toPolygonFeatureCollection(): Polygon {
    val coordinates = this.map { coordinate ->
        Point.fromLngLat(coordinate.longitude, coordinate.latitude)
    }

    return Polygon.fromLngLats(listOf(coordinates.toList()))
}

/**
 * Each point becomes its own feature with no properties and a random UUID id, so ids differ on
 * every call; an empty list yields an empty collection.
 */
fun List<LatLng>.toFeatureCollection(): FeatureCollection {
    val featureList = map {
        Feature.fromGeometry(
            Point.fromLngLat(it.longitude, it.latitude),
            null,
            UUID.randomUUID().toString()
        )
    }
    return FeatureCollection.fromFeatures(featureList)
}

/**
 * All points go into one LineString inside a single feature with no id.
 */
fun List<LatLng>.toLineFeatureCollection(): FeatureCollection {
    return FeatureCollection.fromFeature(
        Feature.fromGeometry(
            LineString.fromLngLats(
                map {
                    Point.fromLngLat(it.longitude, it.latitude)
                }
            )
        )
    )
}

internal fun CapStyle.toCap(): LineCap {
    return when (this) {
        CapStyle.BUTT -> LineCap.BUTT
        CapStyle.ROUND -> LineCap.ROUND
        CapStyle.SQUARE -> LineCap.SQUARE
    }
}

/**
 * Mapbox dash arrays alternate dash and gap lengths starting with a dash. If the pattern starts
 * with a Gap, a 0.0 dash is put in front, so [Gap(10), Dash(20)] becomes [0.0, 10.0, 20.0]. After
 * that, each item adds exactly one entry in order.
 */
internal fun Array<PatternItem>.toLineDashArray(): List<Double> {
    if (this.isEmpty()) return listOf()
    return mutableListOf<Double>().apply {
        var startIndex = 0
        // startIndex is still 0 when it is read here, so the prepended entry is 0.0.
        if (this@toLineDashArray.first() is PatternItem.Gap) add((startIndex++).toDouble())
        this@toLineDashArray.forEach {
            add(
                when (it) {
                    is PatternItem.Gap -> it.value.toDouble()
                    is PatternItem.Dash -> it.value.toDouble()
                }
            )
        }
    }
}

/**
 * Each registration pairs an overlay class with MapboxMapDelegate; ViewOverlay is the only one
 * given a DelegatingAttachmentFactory instead of a shape- or marker-specific factory.
 */
fun AttachmentRegistry.initializeMapbox() {
    setAttachmentHandler(
        BitmapMarkerOverlay::class.java,
        MapboxMapDelegate::class.java,
        MarkerAttachmentFactory()
    )
    setAttachmentHandler(
        PolygonOverlay2::class.java,
        MapboxMapDelegate::class.java,
        PolygonAttachmentFactory()
    )
    setAttachmentHandler(
        PolylineOverlay::class.java,
        MapboxMapDelegate::class.java,
        PolylineAttachmentFactory()
    )
    setAttachmentHandler(
        MultiPolygonOverlay::class.java,
        MapboxMapDelegate::class.java,
        MultiPolygonAttachmentFactory()
    )
    setAttachmentHandler(
        ViewOverlay::class.java,
        MapboxMapDelegate::class.java,
        DelegatingAttachmentFactory()
    )
}

// Convert Cartographer LatLng to Mapbox Point
fun LatLng.toPoint(): Point = Point.fromLngLat(this.longitude, this.latitude)

// Convert Cartographer LatLng to GoogleMapsLatLng
fun LatLng.toLatLng(): com.google.android.gms.maps.model.LatLng {
    return com.google.android.gms.maps.model.LatLng(this.latitude, this.longitude)
}

// Convert Cartographer LatLngBounds to GoogleMapsLatLngBounds
fun com.zalrerex.cartographer.LatLngBounds.toLatLngBounds(): LatLngBounds {
    // The builder takes in both corners, so the resulting bounds span exactly the northeast and
    // southwest points.
    return LatLngBounds.Builder()
        .include(this.northeast.toLatLng())
        .include(this.southwest.toLatLng())
        .build()
}

// Convert GoogleMapsLatLng to Cartographer LatLng
fun com.google.android.gms.maps.model.LatLng.toLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}


/**
 * Copies the shared shape properties only; any LayerParams field not passed here keeps its own
 * default.
 */
internal fun ShapeOverlay.toLayerParams(): LayerParams = LayerParams(
    alpha = alpha,
    fillColor = fillColor,
    strokeColor = strokeColor,
    strokeWidth = strokeWidth,
    geodesic = geodesic,
    visible = visible
)

/**
 * Polyline properties use color and lineWidth rather than the fill and stroke fields used for
 * shapes.
 */
internal fun PolylineOverlay2.toLayerParams(): LayerParams = LayerParams(
    alpha = alpha,
    geodesic = geodesic,
    color = color,
    lineWidth = lineWidth,
    startCap = startCap,
    endCap = endCap,
    visible = visible
)


/**
 * A null on either side returns the other operand unchanged, and two nulls give null; otherwise
 * each side is added, so (1,2,3,4) plus (10,10,10,10) gives (11,12,13,14).
 */
operator fun Padding?.plus(other: Padding?): Padding? {
    return if (other == null) this else this?.let {
        Padding(
            it.left + other.left,
            it.top + other.top,
            it.right + other.right,
            it.bottom + other.bottom
        )
    } ?: other
}

/**
 * Both outcomes of the Expected are logged at debug level under the "cartographer" tag, and
 * nothing is thrown or retried; the layer and source variants below follow the same pattern.
 */
fun Style.safeRemoveImage(name: String) {
    val result = this.removeStyleImage(name)
    result.fold({ err ->
        Log.d("cartographer", "remove image $name failed: ${result.error}")
    }, {
        Log.d("cartographer", "remove image $name ok: ${result.value}")
    })
}

fun Style.safeRemoveLayer(layer: String) {
    val result = this.removeStyleLayer(layer)
    result.fold({ err ->
        Log.d("cartographer", "remove layer $layer failed: ${result.error}")
    }, {
        Log.d("cartographer", "remove layer $layer ok: ${result.value}")
    })
}

fun Style.safeRemoveSource(source: String) {
    val result = this.removeStyleSource(source)
    result.fold({ err ->
        Log.d("cartographer", "remove source $source failed: ${result.error}")
    }, {
        Log.d("cartographer", "remove source $source ok: ${result.value}")
    })
}
