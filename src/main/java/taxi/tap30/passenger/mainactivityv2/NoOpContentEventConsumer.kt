/*
 * Event consumer that discards every ContentViewModel event without side effects.
 */
package taxi.tap30.passenger.mainactivityv2

import content.ContentViewModel

internal val NoOpContentEventConsumer: (ContentViewModel.Event) -> Unit = {}
