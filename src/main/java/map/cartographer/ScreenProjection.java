package map.cartographer;

import android.graphics.Point;

import com.zalrerex.cartographer.LatLng;

import java.util.List;

/**
 * Projection used to translate between screen coordinates and geographic coordinates.
 */
public interface ScreenProjection {

  /**
   * Converts a {@link LatLng} coordinate into the corresponding pixel coordinate on the screen.
   *
   * @param latLng The geographic coordinate to be converted.
   * @return The corresponding pixel coordinate.
   */
  Point toScreenLocation(LatLng latLng);

  /**
   * Converts a pixel coordinate into a geographic coordinate.
   *
   * @param point The pixel coordinate to be converted.
   * @return A corresponding geographic coordinate.
   */
  LatLng fromScreenLocation(Point point);

  /**
   * Converts a list of {@link LatLng} coordinates into pixel coordinates on the screen.
   *
   * @param latLngs The {@link LatLng} coordinates to be converted.
   * @param from The index of first item in the passed list which should be translated
   * @param to The index of last item in the passed list which should be translated
   * @return The corresponding pixel coordinates.
   */
  Point[] fastToScreenLocation(List<LatLng> latLngs, int from, int to);
}
