/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core.replay

import android.app.PendingIntent
import android.location.Location
import android.os.Looper
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.navigation.core.replay.history.ReplayEventBase
import com.mapbox.navigation.core.replay.history.ReplayEventUpdateLocation
import com.mapbox.navigation.core.replay.history.ReplayEventsObserver

/** A location engine fed by a replayer: each replayed location goes to every registered callback. */
class ReplayLocationEngine(mapboxReplayer: MapboxReplayer) : LocationEngine, ReplayEventsObserver {
    private val callbacks = mutableListOf<LocationEngineCallback<LocationEngineResult>>()
    private var lastLocation: Location? = null

    init {
        mapboxReplayer.registerObserver(this)
    }

    override fun replayEvents(events: List<ReplayEventBase>) {
        events.filterIsInstance<ReplayEventUpdateLocation>().forEach { event ->
            val location = Location(event.location.provider ?: "ReplayLocationEngine").apply {
                longitude = event.location.lon
                latitude = event.location.lat
                time = System.currentTimeMillis()
                event.location.altitude?.let { altitude = it }
                event.location.accuracyHorizontal?.let { accuracy = it.toFloat() }
                event.location.bearing?.let { bearing = it.toFloat() }
                event.location.speed?.let { speed = it.toFloat() }
            }
            lastLocation = location
            val result = LocationEngineResult.create(location)
            callbacks.toList().forEach { it.onSuccess(result) }
        }
    }

    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>) {
        val location = lastLocation
        if (location != null) callback.onSuccess(LocationEngineResult.create(location))
        else callback.onFailure(Exception("No location replayed yet."))
    }

    override fun requestLocationUpdates(
        request: LocationEngineRequest,
        callback: LocationEngineCallback<LocationEngineResult>,
        looper: Looper?,
    ) {
        callbacks += callback
    }

    override fun requestLocationUpdates(request: LocationEngineRequest, pendingIntent: PendingIntent?) {}

    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>) {
        callbacks -= callback
    }

    override fun removeLocationUpdates(pendingIntent: PendingIntent?) {}
}
