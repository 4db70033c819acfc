package location2;

import location3.Location;

/**
 * Callback that receives a Location each time a location is delivered.
 */
public interface LocationListener2 {
    void onLocationReceived(Location location);
}
