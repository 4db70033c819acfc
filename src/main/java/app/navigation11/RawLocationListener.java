/*
 * Callback receiving a raw UserLocation, as opposed to MatchedLocationListener.
 */
package app.navigation11;

import app.flags.UserLocation;

public interface RawLocationListener {
    void onNewRawLocation(UserLocation userLocation);
}
