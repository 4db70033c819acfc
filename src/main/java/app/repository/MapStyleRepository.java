package app.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.map.style.RouteStyleConfig;

import app.resource.MapStyleTheme;

import w40.y0_2;

public interface MapStyleRepository {
    /**
     * A plain call, while the route-style getter below has to suspend first.
     */
    y0_2<MapStyleTheme> getMapStyleThemeFlow();

    void setMapStyleTheme(MapStyleTheme mapStyleTheme);

    /**
     * Must be awaited inside a coroutine before the y0_2 holder is available.
     */
    Object getRouteStyleConfigFlow(Continuation<? super y0_2<RouteStyleConfig>> continuation);

    /**
     * Resumes with Unit, so the fetched config is not returned from this call.
     */
    Object fetchRouteStyleConfig(String id, Continuation<? super Unit> continuation);
}
