package location2;

import location3.Location2;

/**
 * Callback that receives a Location2 each time a location is delivered.
 */
public interface LocationListener2 {
    void onLocationReceived(Location2 location);
}
