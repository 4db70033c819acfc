package app.location10;

import app.flags.UserLocation;

public interface UserLocationListener {
    /**
     * Takes a UserLocation; one method, so a lambda fits here.
     */
    void onUserLocationChanged(UserLocation location);
}
