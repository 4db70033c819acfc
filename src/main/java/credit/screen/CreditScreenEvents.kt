package credit.screen

import action.logger.UserEventLogger

/** Analytics of the credit page: each method logs one fixed event name. */
class CreditScreenEvents(private val logUserEvent: UserEventLogger) {
    fun screenOpened() = logUserEvent.log("credit_screen_opened")

    fun activateDirectDebitClicked() = logUserEvent.log("credit_activate_direct_debit_clicked")

    fun onDirectDebitInfoClicked() = logUserEvent.log("credit_direct_debit_info_clicked")
}
