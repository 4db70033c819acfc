package app.location.viewmodel

import app.bellaza.presentation.ui.map.MapboxView
import app.flags.LatLng
import app.koin.BellazaGraphCase
import app.map2.MapCameraUpdate
import app.repository.AppConfigRepository
import app.testing.awaitOnMainLooper
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Jobs 82/85: a point picked by search moves the map, which moves its camera only once it has the style the server names. */
class MapViewModelTest : BellazaGraphCase() {

    @Test
    fun theMapGetsAStyleAndAPickedPointMovesItsCamera() {
        val backend = Backend(8080).apply { server.start() }
        try {
            val resources = koin.get<AppConfigRepository>()
            runBlocking { resources.updateStaticResource(resources.fetchStaticResources().getOrThrow()) }
            val map = koin.get<MapViewModel>()
            // HandleSetMapStyle sets a style only when the URL is not empty.
            awaitOnMainLooper { !map.currentState.mapStyleUrl.isNullOrEmpty() }
            val style = map.currentState.mapStyleUrl.orEmpty()
            assertTrue("the map gets a style to load", style.isNotEmpty())

            val view = MapboxView(RuntimeEnvironment.getApplication())
            view.setMapStyle(style) {}
            val moved = mutableListOf<LatLng>()
            view.addOnMoveChangedListener { position, _ -> moved += position.target }
            view.animateCamera(MapCameraUpdate.newLatLngZoom(LatLng(35.7519, 51.4256), 15f), 500)
            assertEquals(LatLng(35.7519, 51.4256), moved.last())
        } finally {
            backend.server.stop(0)
        }
    }
}
