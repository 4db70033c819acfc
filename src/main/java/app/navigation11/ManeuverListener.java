/*
 * Callback receiving the maneuver list, the current and next indices, and a distance.
 */
package app.navigation11;

import app.map2.RouteManeuver;

import java.util.List;

public interface ManeuverListener {
    void onManeuversUpdate(Integer currentIndex, Integer nextIndex, List<RouteManeuver> maneuvers, Double distance);
}
