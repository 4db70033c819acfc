package app.callevel;

import taxi.tap30.passenger.domain.entity.RideLocation;

/**
 * Updates the location of a ride.
*/
public interface RideLocationUpdater {
  /**
   * Nothing is returned, so the caller gets no sign of success.
   */
  void updateRideLocation(String rideId, RideLocation location);
}
