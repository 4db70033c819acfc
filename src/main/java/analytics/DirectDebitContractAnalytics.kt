package analytics

import action.logger.UserEventLogger

/**
 * Events of the direct debit contract screen and its delete dialog. Each method logs one fixed
 * event name through UserEventLogger; toggles carry the state the user switched to.
 */
class DirectDebitContractAnalytics(
    private val logUserEvent: UserEventLogger,
) {
    private fun logEvent(eventName: String, params: Map<String, Any> = emptyMap()) {
        logUserEvent.log(eventName, params)
    }

    fun updateContractOpened() {
        logEvent(eventName = "direct_debit_contract_opened")
    }

    fun directDebitBackClicked() {
        logEvent(eventName = "direct_debit_contract_back_clicked")
    }

    fun deleteContractClicked() {
        logEvent(eventName = "direct_debit_contract_delete_clicked")
    }

    fun deleteContractConfirmClicked() {
        logEvent(eventName = "direct_debit_contract_delete_confirm_clicked")
    }

    fun deleteContractCanceled() {
        logEvent(eventName = "direct_debit_contract_delete_canceled")
    }

    fun statusToggled(active: Boolean) {
        logEvent(eventName = "direct_debit_contract_status_toggled", params = mapOf("active" to active))
    }

    fun editAutoPayClicked(enabled: Boolean) {
        logEvent(eventName = "direct_debit_contract_auto_pay_clicked", params = mapOf("enabled" to enabled))
    }

    fun editContractClicked() {
        logEvent(eventName = "direct_debit_contract_edit_clicked")
    }
}
