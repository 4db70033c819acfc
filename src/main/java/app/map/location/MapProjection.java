/*
 * Converts between map coordinates and screen points, either one at a time or for a range of a
 * coordinate list.
 */
package app.map.location;

import android.graphics.Point;

import java.util.List;

import sollafen.maps.models.location.MapLatLng;

public interface MapProjection {
    Point[] fastToScreenLocation(List<MapLatLng> location, int from, int size);
    MapLatLng fromScreenLocation(Point screenLocation);

    Point toScreenLocation(MapLatLng location);
}
