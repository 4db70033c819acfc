/*
 * Exposes the current map style and road info as observable state flows.
 */
package routepreview;

import com.mapbox.maps.Style;

import road.RoadInfo;

import kotlinx.coroutines.flow.StateFlow;

public interface MapStyleProvider {
    StateFlow<Style> getMapStyle();
    StateFlow<RoadInfo> getRoadInfo();
}
