package app.repository

import kotlin.Unit

import app.map.style.RouteStyleConfig

import app.resource.MapStyleTheme

import kotlinx.coroutines.flow.StateFlow

interface MapStyleRepository {
    /**
     * A plain call, while the route-style getter below has to suspend first.
     */
    val mapStyleThemeFlow: StateFlow<MapStyleTheme?>

    fun setMapStyleTheme(mapStyleTheme: MapStyleTheme)

    /**
     * Must be awaited inside a coroutine before the y0_2 holder is available.
     */
    suspend fun getRouteStyleConfigFlow(): StateFlow<RouteStyleConfig?>

    /**
     * Resumes with Unit, so the fetched config is not returned from this call.
     */
    suspend fun fetchRouteStyleConfig(routeStyleUrl: String)
}
