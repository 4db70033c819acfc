/*
 * Single-method source that returns a LatLng directly on each execute call.
 */
package app.location.source;

import com.zalrerex.cartographer.LatLng;

public interface LatLngSource {
  LatLng execute();
}
