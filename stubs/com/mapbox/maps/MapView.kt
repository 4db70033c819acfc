/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The map view: it owns one [MapboxMap] and the plugins reached through the extension properties
 * (gestures, compass, logo, scalebar, attribution, lifecycle). It draws nothing.
 */
open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    constructor(context: Context, mapInitOptions: MapInitOptions) : this(context, null as AttributeSet?)

    private val map: MapboxMap = MapboxMap()

    @get:JvmName("mapboxMapProperty")
    val mapboxMap: MapboxMap get() = map

    internal val plugins = HashMap<String, Any>()

    internal val lifecycleObservers = mutableListOf<MapboxLifecycleObserver>()

    fun getMapboxMap(): MapboxMap = map

    val viewAnnotationManager: com.mapbox.maps.viewannotation.ViewAnnotationManager by lazy {
        com.mapbox.maps.viewannotation.ViewAnnotationManager(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        map.width = w
        map.height = h
    }

    fun onStart() {
        lifecycleObservers.toList().forEach { it.onStart() }
    }

    fun onStop() {
        lifecycleObservers.toList().forEach { it.onStop() }
    }

    fun onLowMemory() {
        lifecycleObservers.toList().forEach { it.onLowMemory() }
    }

    fun onDestroy() {
        lifecycleObservers.toList().forEach { it.onDestroy() }
        lifecycleObservers.clear()
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> plugin(id: String, create: () -> T): T = plugins.getOrPut(id, create) as T
}
