/*
 * Accepts any OriginEventsViewModel event and does nothing with it.
 */
package taxi.tap30.passenger.feature.home.origin

import originevents.OriginEventsViewModel

object NoOpOriginEventHandler : (OriginEventsViewModel.Event) -> Unit {
    override fun invoke(event: OriginEventsViewModel.Event) = Unit
}
