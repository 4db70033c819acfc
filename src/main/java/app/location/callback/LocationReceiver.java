/*
 * Declares the callback through which a LocationResult is handed to a listener.
 */
package app.location.callback;

import app.config.LocationResult;

public interface LocationReceiver {
    void onLocationReceived(LocationResult result);
}
