/*
 * Event consumer that discards every PassengerViewModel event without side effects.
 */
package taxi.tap30.passenger.mainactivityv2

import taxi.tap30.passenger.PassengerViewModel

internal val NoOpPassengerEventConsumer: (PassengerViewModel.Event) -> Unit = {}
