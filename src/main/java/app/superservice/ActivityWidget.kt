/*
 * Wraps a single nullable Ride value; callers must handle the null case.
 */
package app.superservice

import taxi.tap30.passenger.domain.entity.Ride

data class ActivityWidget(
        val activeRide: Ride?
)
