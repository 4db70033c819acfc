package app.location.source;

import taxi.tap30.passenger.domain.entity.UserLocation;

import w40.i;

public interface UserLocationSource {
  /**
   * Plain call with no completion parameter, so it does not suspend.
   */
  i<UserLocation> execute();
}
