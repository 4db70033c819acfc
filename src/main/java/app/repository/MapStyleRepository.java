/*
 * Contract for map style state. The theme is read as a StateFlow and set directly, while getting
 * the route style flow and fetching its config by id are suspend-style calls.
 */
package app.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.map.style.RouteStyleConfig;

import app.resource.MapStyleTheme;

import kotlinx.coroutines.flow.StateFlow;

public interface MapStyleRepository {
    StateFlow<MapStyleTheme> getMapStyleThemeFlow();

    void setMapStyleTheme(MapStyleTheme mapStyleTheme);

    Object getRouteStyleConfigFlow(Continuation<? super StateFlow<RouteStyleConfig>> continuation);

    Object fetchRouteStyleConfig(String id, Continuation<? super Unit> continuation);
}
