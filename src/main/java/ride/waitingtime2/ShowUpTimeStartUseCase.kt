/*
 * Reads the raw start time of a ride's show-up counter, or null if it has none.
 */
package ride.waitingtime2

import taxi.tap30.passenger.domain.entity.Ride

class ShowUpTimeStartUseCase {
  fun execute(ride: Ride): Long? = ride.showUpTimeCounterStartTime?.value
}
