/*
 * Event consumer that discards every SessionViewModel event without side effects.
 */
package taxi.tap30.passenger.mainactivityv2

import session.SessionViewModel

internal val NoOpSessionEventConsumer: (SessionViewModel.Event) -> Unit = {}
