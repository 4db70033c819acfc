/*
 * Converts between geographic LatLng coordinates and screen Points, including a batch conversion
 * from a list to an array.
 */
package cartography.map;

import android.graphics.Point;

import com.zalrerex.cartographer.LatLng;

import java.util.List;

public interface ScreenProjection {
    Point[] fastToScreenLocation(List<LatLng> list, int i, int i2);

    LatLng fromScreenLocation(Point point);

    Point toScreenLocation(LatLng latLng);
}
