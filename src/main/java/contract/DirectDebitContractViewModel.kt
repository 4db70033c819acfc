package contract

import action.logger.UserEventLogger

/**
 * Events of the direct debit registration flow (tutorial, bank selection) and the direct debit
 * menu. The screens resolve it with koinInject, so it holds no state: each method logs one fixed
 * event name through UserEventLogger.
 */
class DirectDebitContractViewModel(
    private val logUserEvent: UserEventLogger,
) {
    private fun logEvent(eventName: String) {
        logUserEvent.log(eventName)
    }

    fun tutorialScreenOpened() {
        logEvent(eventName = "direct_debit_tutorial_opened")
    }

    fun tutorialScreenPopped() {
        logEvent(eventName = "direct_debit_tutorial_back_clicked")
    }

    fun tutorialScreenActivationClicked() {
        logEvent(eventName = "direct_debit_tutorial_activation_clicked")
    }

    fun registrationPhoneNumberOpened() {
        logEvent(eventName = "direct_debit_registration_opened")
    }

    fun registrationPhoneNumberBackClicked() {
        logEvent(eventName = "direct_debit_registration_back_clicked")
    }

    fun phoneNumberContinueClicked() {
        logEvent(eventName = "direct_debit_registration_continue_clicked")
    }

    fun supportClicked() {
        logEvent(eventName = "direct_debit_support_clicked")
    }
}
