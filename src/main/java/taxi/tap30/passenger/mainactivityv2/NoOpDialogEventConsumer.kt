/*
 * Event consumer that discards every DialogViewModel event without side effects.
 */
package taxi.tap30.passenger.mainactivityv2

import dialog.DialogViewModel

internal val NoOpDialogEventConsumer: (DialogViewModel.Event) -> Unit = {}
