/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.locationcomponent

import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D

/** Receives the puck's position and bearing from a [LocationProvider]. */
interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)? = null)

    fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)? = null)
}

/** Feeds locations to the consumer the location component registers. */
interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)

    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

/** The SDK's own provider; this stand-in has no location engine, so it never reports a fix. */
class DefaultLocationProvider(@Suppress("UNUSED_PARAMETER") context: android.content.Context) : LocationProvider {
    private val consumers = mutableSetOf<LocationConsumer>()

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        consumers += locationConsumer
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers -= locationConsumer
    }
}

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

/** The location puck settings and the provider that moves it. */
class LocationComponentPlugin internal constructor() : LocationConsumer {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
    var pulsingColor: Int = 0
    var pulsingMaxRadius: Float = 10f
    var layerAbove: String? = null
    var layerBelow: String? = null
    var locationPuck: LocationPuck = LocationPuck2D()

    private var provider: LocationProvider? = null
    private val positionListeners = mutableListOf<OnIndicatorPositionChangedListener>()

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) {
        block()
    }

    fun setLocationProvider(locationProvider: LocationProvider) {
        provider?.unRegisterLocationConsumer(this)
        provider = locationProvider
        locationProvider.registerLocationConsumer(this)
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners += listener
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners -= listener
    }

    override fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)?) {
        location.lastOrNull()?.let { point -> positionListeners.toList().forEach { it.onIndicatorPositionChanged(point) } }
    }

    override fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)?) = Unit
}

val MapView.location: LocationComponentPlugin
    get() = plugin("location") { LocationComponentPlugin() }
