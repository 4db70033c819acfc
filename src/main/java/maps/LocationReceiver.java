package maps;

import app.location5.InternalLocation;

public interface LocationReceiver {
    /**
     * Callback taking one InternalLocation per call and returning nothing.
     */
    void onLocationReceived(InternalLocation location);
}
