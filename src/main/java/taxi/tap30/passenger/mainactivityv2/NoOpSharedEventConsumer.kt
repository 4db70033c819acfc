/*
 * Event consumer that discards every SharedViewModel event without side effects.
 */
package taxi.tap30.passenger.mainactivityv2

import shared.SharedViewModel

internal val NoOpSharedEventConsumer: (SharedViewModel.Event) -> Unit = {}
