/*
 * Shows the user's location puck on a MapView while navigating. attachMarker wires the navigation
 * location provider, sets a freshly built puck and enables the location component. detach only
 * disables the component and leaves the provider and puck in place. updatePuckShadow stores the
 * flag and rebuilds the puck, and any later attachMarker keeps that choice.
 */
package app.navigation.camera

import android.content.Context
import androidx.core.content.ContextCompat
import app.bellaza.icons.BellazaIcons
import app.navigation.location.NavigationLocationProvider
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.location

/**
 * The user's puck during navigation: it follows the navigation location provider while attached.
 */
class PuckView(
    private val context: Context,
    private val navigationLocationProvider: NavigationLocationProvider,
) {
    /**
     * Starts true, so the first attach draws a shadow.
     */
    private var shadowEnabled: Boolean = true

    fun attachMarker(mapView: MapView) {
        mapView.location.setLocationProvider(navigationLocationProvider)
        mapView.location.locationPuck = createPuck()
        mapView.location.enabled = true
    }

    fun detach(mapView: MapView) {
        mapView.location.enabled = false
    }

    fun updatePuckShadow(mapView: MapView, enable: Boolean) {
        shadowEnabled = enable
        mapView.location.locationPuck = createPuck()
    }

    private fun createPuck(): LocationPuck2D = LocationPuck2D(
        bearingImage = ContextCompat.getDrawable(context, BellazaIcons.bellaza_puck_sollafen.drawableResId),
        shadowImage = if (shadowEnabled) {
            ContextCompat.getDrawable(context, BellazaIcons.bellaza_puck_shadow.drawableResId)
        } else {
            // A null shadow image draws the bearing icon alone.
            null
        },
    )
}
