package ride.mapping2;

import kotlinx.coroutines.flow.StateFlow;
import taxi.tap30.passenger.domain.entity.Ride;

/**
 * Read access to the ride the user is in. The flow holds null while there is none.
 */
public interface GetRideUseCase {
    StateFlow<Ride> getRide();
}
