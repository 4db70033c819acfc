/*
 * Tells the show-up view model that its show-up was dismissed.
 */
package taxi.tap30.passenger.ui.controller.ride

import viewmodels.ShowUpViewModel

class ShowUpDismissedAction(private val store: ShowUpViewModel) : () -> Unit {
    override fun invoke() {
        store.showUpDismissed()
    }
}
