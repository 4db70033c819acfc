/*
 * Returns a LatLng directly, without suspending or streaming.
 */
package domain.location;

import com.zalrerex.cartographer.LatLng;

public interface LatLngProvider {
   LatLng execute();
}
