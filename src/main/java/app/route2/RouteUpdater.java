/*
 * Accepts RouteData together with a string key and a RideStatus, and returns nothing.
 */
package app.route2;

import taxi.tap30.passenger.domain.entity.RideStatus;
import taxi.tap30.passenger.domain.entity.routing.RouteData;

public interface RouteUpdater {
    void execute_6C9fPd0(String key, RideStatus status, RouteData routeData);
}
