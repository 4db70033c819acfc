/*
 * Supplies the user's location as a flow of UserLocation values.
 */
package domain.location;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.passenger.domain.entity.UserLocation;

public interface UserLocationProvider {
   Flow<UserLocation> execute();
}
