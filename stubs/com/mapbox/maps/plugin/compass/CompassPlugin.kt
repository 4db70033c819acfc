/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin internal constructor() {
    var enabled: Boolean = true

    var image: android.graphics.drawable.Drawable? = null

    var marginTop: Float = 0f

    private val clickListeners = mutableListOf<() -> Unit>()

    fun addCompassClickListener(listener: () -> Unit) {
        clickListeners += listener
    }

    /** Runs the click listeners as a tap on the compass would. */
    fun onCompassClicked() {
        clickListeners.toList().forEach { it() }
    }
}

val MapView.compass: CompassPlugin
    get() = plugin("compass") { CompassPlugin() }
