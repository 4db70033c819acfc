package credit.charge

import androidx.lifecycle.ViewModel
import credit.CreditSettingsStore

/**
 * Receives the direct debit result that the bank's redirect carries back to the app and hands it
 * on, so that the direct debit screens observing the payment results can show it.
 */
class DirectDebitViewModel(
    private val paymentResultReporter: CreditSettingsStore,
) : ViewModel() {

    fun onDirectDebitMessageReceived(success: Boolean, message: String?) {
        paymentResultReporter.execute(success, message)
    }
}
