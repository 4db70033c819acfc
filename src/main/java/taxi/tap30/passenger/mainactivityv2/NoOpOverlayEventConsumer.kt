/*
 * Event consumer that discards every OverlayViewModel event without side effects.
 */
package taxi.tap30.passenger.mainactivityv2

import overlay.OverlayViewModel

internal val NoOpOverlayEventConsumer: (OverlayViewModel.Event) -> Unit = {}
