/*
 * Callback invoked with a newly received Location.
 */
package maps;

import app.location5.Location;

public interface LocationReceiver {
    void onLocationReceived(Location location);
}
