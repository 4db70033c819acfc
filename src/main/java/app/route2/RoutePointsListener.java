/*
 * Single-method callback that receives a list of Mapbox GeoJSON points.
 */
package app.route2;

import com.mapbox.geojson.Point;

import java.util.List;

public interface RoutePointsListener {
    void execute(List<Point> list);
}
