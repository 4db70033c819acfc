/*
 * A single shared instance that can be passed wherever a ScreenEvents.Event listener is required
 * but no reaction is wanted.
 */
package taxi.tap30.passenger.feature.home.ride.request

import events.ScreenEvents
import kotlin.jvm.internal.Lambda

object RideRequestScreenNoOpListener :
    Lambda<Unit>(1), Function1<ScreenEvents.Event, Unit> {
    // Ignores every event it receives
    override fun invoke(it: ScreenEvents.Event) {}
}
