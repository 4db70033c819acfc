/*
 * A home event handler that discards every event it receives.
 */
package taxi.tap30.passenger.feature.home.destination

import taxi.tap30.passenger.feature.home.HomeEvents

internal object IgnoreHomeEvent : Function1<HomeEvents.HomeEvent, Unit> {
    override fun invoke(it: HomeEvents.HomeEvent) {}
}
