/*
 * Returns a Flow of UserLocation values from its single execute method.
 */
package app.location.source;

import taxi.tap30.passenger.domain.entity.UserLocation;

import kotlinx.coroutines.flow.Flow;

public interface UserLocationSource {
  Flow<UserLocation> execute();
}
