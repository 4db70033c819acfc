/*
 * Event consumer that discards every MainViewModel event without side effects.
 */
package taxi.tap30.passenger.mainactivityv2

import main.MainViewModel

internal val NoOpMainEventConsumer: (MainViewModel.Event) -> Unit = {}
