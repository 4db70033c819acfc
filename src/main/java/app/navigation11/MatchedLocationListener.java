/*
 * Callback receiving a user location together with whether it was matched.
 */
package app.navigation11;

import app.flags.UserLocation;

public interface MatchedLocationListener {
    void onNewMatchedLocation(UserLocation userLocation, boolean isMatched);
}
