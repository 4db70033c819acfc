/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow

/**
 * The map's camera, style and listeners. The camera is kept in memory and projections use a plain
 * Web Mercator at 512 px tiles over a [width] x [height] view.
 */
class MapboxMap internal constructor() {
    private var style: Style? = null
    private var camera = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
    private var boundsOptions = CameraBounds(
        CoordinateBounds(Point.fromLngLat(-180.0, -90.0), Point.fromLngLat(180.0, 90.0), true),
        22.0, 0.0, 85.0, 0.0,
    )
    private val cameraChangeListeners = mutableListOf<OnCameraChangeListener>()
    private val mapIdleListeners = mutableListOf<OnMapIdleListener>()
    internal val mapClickListeners = mutableListOf<OnMapClickListener>()
    internal val mapLongClickListeners = mutableListOf<OnMapLongClickListener>()
    internal val moveListeners = mutableListOf<OnMoveListener>()

    internal var width: Int = 0
    internal var height: Int = 0

    val cameraState: CameraState get() = camera

    val bounds: CameraBounds get() = boundsOptions

    fun getSize(): Size = Size(width.toFloat(), height.toFloat())

    fun getStyle(): Style? = style

    fun getStyle(onStyleLoaded: (Style) -> Unit) {
        // With no style loaded this drops the callback, unlike the SDK, which runs it once the
        // style has loaded.
        style?.let(onStyleLoaded)
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: ((Style) -> Unit)? = null) {
        val loaded = Style(styleUri)
        style = loaded
        // The callback runs at once, inside this call, whereas the SDK loads the style
        // asynchronously and calls back later.
        onStyleLoaded?.invoke(loaded)
    }

    /** Loads the style the extension describes, as loadStyleUri does for a URI. */
    fun loadStyle(styleExtension: com.mapbox.maps.extension.style.StyleContract.StyleExtension, onStyleLoaded: ((Style) -> Unit)? = null) {
        loadStyleUri(styleExtension.styleUri, onStyleLoaded)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        camera = CameraState(
            cameraOptions.center ?: camera.center,
            cameraOptions.padding ?: camera.padding,
            (cameraOptions.zoom ?: camera.zoom).coerceIn(boundsOptions.minZoom, boundsOptions.maxZoom),
            cameraOptions.bearing ?: camera.bearing,
            cameraOptions.pitch ?: camera.pitch,
        )
        // Camera-change and idle listeners fire synchronously on every set here, unlike the SDK,
        // which reports them from rendering. Only zoom is clamped to the bounds, not center or
        // pitch.
        val now = System.currentTimeMillis()
        cameraChangeListeners.toList().forEach { it.onCameraChanged(CameraChangedEventData(now)) }
        mapIdleListeners.toList().forEach { it.onMapIdle(MapIdleEventData(now)) }
    }

    fun setBounds(options: CameraBoundsOptions): Expected<String, com.mapbox.bindgen.None> {
        boundsOptions = CameraBounds(
            options.bounds ?: boundsOptions.bounds,
            options.maxZoom ?: boundsOptions.maxZoom,
            options.minZoom ?: boundsOptions.minZoom,
            options.maxPitch ?: boundsOptions.maxPitch,
            options.minPitch ?: boundsOptions.minPitch,
        )
        return Expected.value(com.mapbox.bindgen.None)
    }

    fun moveBy(screenCoordinate: ScreenCoordinate) {
        val center = pixelForCoordinate(camera.center)
        setCamera(
            CameraOptions.Builder()
                .center(coordinateForPixel(ScreenCoordinate(center.x - screenCoordinate.x, center.y - screenCoordinate.y)))
                .build()
        )
    }

    private fun worldSize(): Double = 512.0 * 2.0.pow(camera.zoom)

    /**
     * Projection here ignores bearing, pitch and padding, which the SDK takes into account.
     */
    private fun project(point: Point): Pair<Double, Double> {
        val x = (point.longitude() + 180.0) / 360.0 * worldSize()
        val sin = kotlin.math.sin(point.latitude() * PI / 180.0).coerceIn(-0.9999, 0.9999)
        val y = (0.5 - kotlin.math.ln((1 + sin) / (1 - sin)) / (4 * PI)) * worldSize()
        return x to y
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val (cx, cy) = project(camera.center)
        val (x, y) = project(coordinate)
        return ScreenCoordinate(x - cx + width / 2.0, y - cy + height / 2.0)
    }

    fun pixelsForCoordinates(coordinates: List<Point>): List<ScreenCoordinate> = coordinates.map(::pixelForCoordinate)

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val (cx, cy) = project(camera.center)
        val x = pixel.x - width / 2.0 + cx
        val y = pixel.y - height / 2.0 + cy
        val longitude = x / worldSize() * 360.0 - 180.0
        val n = PI - 2.0 * PI * y / worldSize()
        val latitude = 180.0 / PI * kotlin.math.atan(0.5 * (kotlin.math.exp(n) - kotlin.math.exp(-n)))
        return Point.fromLngLat(longitude, latitude)
    }

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val previous = this.camera
        this.camera = CameraState(camera.center ?: previous.center, previous.padding, camera.zoom ?: previous.zoom, previous.bearing, previous.pitch)
        val southwest = coordinateForPixel(ScreenCoordinate(0.0, height.toDouble()))
        val northeast = coordinateForPixel(ScreenCoordinate(width.toDouble(), 0.0))
        this.camera = previous
        return CoordinateBounds(southwest, northeast)
    }

    @JvmOverloads
    fun cameraForCoordinateBounds(
        bounds: CoordinateBounds,
        padding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions {
        val latSpan = (bounds.northeast.latitude() - bounds.southwest.latitude()).coerceAtLeast(1e-6)
        val lngSpan = (bounds.northeast.longitude() - bounds.southwest.longitude()).coerceAtLeast(1e-6)
        val usableWidth = (width - (padding?.left ?: 0.0) - (padding?.right ?: 0.0)).coerceAtLeast(1.0)
        val usableHeight = (height - (padding?.top ?: 0.0) - (padding?.bottom ?: 0.0)).coerceAtLeast(1.0)
        val zoomX = kotlin.math.log2(usableWidth * 360.0 / (lngSpan * 512.0))
        val zoomY = kotlin.math.log2(usableHeight * 180.0 / (latSpan * 512.0 * cos(bounds.center().latitude() * PI / 180.0).coerceAtLeast(0.01)))
        return CameraOptions.Builder()
            .center(bounds.center())
            .zoom(minOf(zoomX, zoomY).coerceIn(boundsOptions.minZoom, boundsOptions.maxZoom))
            .padding(padding)
            .bearing(bearing)
            .pitch(pitch)
            .build()
    }

    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback,
    ) {
        // This always reports no features, unlike the SDK, which returns the rendered features
        // under the geometry.
        callback.run(Expected.value(emptyList()))
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners += listener
    }

    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners -= listener
    }

    fun addOnMapIdleListener(listener: OnMapIdleListener) {
        mapIdleListeners += listener
    }

    fun removeOnMapIdleListener(listener: OnMapIdleListener) {
        mapIdleListeners -= listener
    }
}
