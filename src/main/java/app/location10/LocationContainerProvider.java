/*
 * Single-method supplier of the GPS location bridge that the location composition local holds.
 */
package app.location10;

import app.bridge.GpsLocationBridge;

public interface LocationContainerProvider {
    GpsLocationBridge getLocationContainer();
}
