package app.navigation11;

import app.flags.UserLocation2;

public interface RawLocationListener {
    /**
     * One abstract method taking the raw location, so a lambda fits here.
     */
    void onNewRawLocation(UserLocation2 userLocation);
}
