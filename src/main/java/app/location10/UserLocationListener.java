package app.location10;

import app.flags.UserLocation2;

public interface UserLocationListener {
    /**
     * Takes a UserLocation2; one method, so a lambda fits here.
     */
    void onUserLocationChanged(UserLocation2 location);
}
