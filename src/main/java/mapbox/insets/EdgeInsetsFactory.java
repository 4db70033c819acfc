/*
 * Builds a Mapbox EdgeInsets, passing the four ints in top, left, bottom, right order.
 */
package mapbox.insets;

import com.mapbox.maps.EdgeInsets;

public final class EdgeInsetsFactory {
    public static final EdgeInsets createEdgeInsets(int top, int left, int bottom, int right) {
        return new EdgeInsets(top, left, bottom, right);
    }
}
