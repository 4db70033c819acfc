/*
 * Turns wallet-screen and BNPL interactions into named analytics events. Each public method builds
 * a small parameter map and makes exactly one call to logEvent, which forwards it to the injected
 * UserEventLogger. logEvent merges the fixed "redesign" = true entry into every event, so callers
 * never add it themselves. The class holds no mutable state, so its methods can be called in any
 * order and any number of times.
 */
package analytics

import action.logger.UserEventLogger

class WalletAnalytics(
    private val logUserEvent: UserEventLogger,
) {
    // Appended to the parameters of every logged event
    private val extraParams = mapOf(
        "redesign" to true
    )

    /**
     * Merges with Map's plus operator. It builds a new map in which entries from the right side
     * win on duplicate keys, so a caller passing "redesign" would have that value replaced by
     * true. An event with no parameters still logs one entry: screenOpened sends
     * {"redesign"=true}.
     */
    private fun logEvent(eventName: String, params: Map<String, Any> = emptyMap()) {
        logUserEvent.log(eventName, params + extraParams)
    }

    fun screenOpened() {
        logEvent(eventName = "sollafen_pay_screen_opened")
    }

    fun directDebitRowClicked(
        state: String,
    ) {
        logEvent(
            eventName = "sollafen_pay_direct_debit_row_clicked",
            params = mapOf("state" to state),
        )
    }

    fun backClicked() {
        logEvent(eventName = "sollafen_pay_back_clicked")
    }

    /**
     * orEmpty turns a null state or provider into an empty string, because the map holds non-null
     * Any values. For example, creditClicked(true, null, "p1") logs cardClicked=true, state="",
     * provider="p1" and redesign=true.
     */
    fun creditClicked(
        cardClicked: Boolean,
        state: String?,
        provider: String?,
    ) {
        logEvent(
            eventName = "sollafen_pay_credit_clicked",
            params = mapOf(
                "cardClicked" to cardClicked,
                "state" to state.orEmpty(),
                "provider" to provider.orEmpty()
            ),
        )
    }

    fun moreProvidersClicked(
        state: String?,
        provider: String?,
    ) {
        logEvent(
            eventName = "sollafen_pay_credit_providers_clicked",
            params = mapOf("state" to state.orEmpty(), "provider" to provider.orEmpty())
        )
    }

    fun transactionsClicked() {
        logEvent(eventName = "sollafen_pay_transactions_clicked")
    }

    fun increaseBalanceClicked(cardClicked: Boolean) {
        logEvent(
            eventName = "sollafen_pay_increase_balance_clicked",
            params = mapOf("cardClicked" to cardClicked),
        )
    }

    /**
     * The Long amount is boxed into the map and passed on unchanged; no rounding or unit
     * conversion happens here.
     */
    fun increaseBalanceTopUpClicked(amount: Long) {
        logEvent(
            eventName = "sollafen_pay_increase_balance_top_up_clicked",
            params = mapOf("amount" to amount),
        )
    }

    fun increaseBalanceBackClicked() {
        logEvent(eventName = "sollafen_pay_increase_balance_back_clicked")
    }

    fun increaseBalanceButtonClicked(
        amount: Long,
        hasExternalWallets: Boolean,
    ) {
        logEvent(
            eventName = "sollafen_pay_increase_balance_button_clicked",
            params = mapOf("amount" to amount, "hasExternalWallets" to hasExternalWallets),
        )
    }

    /**
     * The id is logged under the key "provider", the same key the other BNPL events use for their
     * provider value.
     */
    fun bnplProviderClicked(providerId: String) {
        logEvent(
            eventName = "telleDorBnplProviderClicked",
            params = mapOf("provider" to providerId),
        )
    }

    fun bnplActionClicked(providerId: String, action: String) {
        logEvent(
            eventName = "telleDorBnplProviderActionClicked",
            params = mapOf("provider" to providerId, "action" to action),
        )
    }

    fun bnplMoreActionsShown(providerId: String, actionCount: Int) {
        logEvent(
            eventName = "sollafen_pay_bnpl_more_actions_shown",
            params = mapOf("provider" to providerId, "actionCount" to actionCount),
        )
    }

    fun bnplConfirmSheetShown(provider: String?, action: String) {
        logEvent(
            eventName = "sollafen_pay_bnpl_confirm_sheet_shown",
            params = mapOf("provider" to provider.orEmpty(), "action" to action),
        )
    }

    fun bnplConfirmActionClicked(action: String) {
        logEvent(
            eventName = "sollafen_pay_bnpl_confirm_action_clicked",
            params = mapOf("action" to action),
        )
    }

    fun bnplActionSucceeded(provider: String?, action: String, hasRedirect: Boolean) {
        logEvent(
            eventName = "sollafen_pay_bnpl_action_succeeded",
            params = mapOf("provider" to provider.orEmpty(), "action" to action, "hasRedirect" to hasRedirect),
        )
    }

    /**
     * message is required and logged as given, while a null provider becomes an empty string. In
     * bnplSettingsFailed, by contrast, the message itself may be null.
     */
    fun bnplActionFailed(provider: String?, action: String, message: String) {
        logEvent(
            eventName = "sollafen_pay_bnpl_action_failed",
            params = mapOf("provider" to provider.orEmpty(), "action" to action, "message" to message),
        )
    }

    fun bnplActionRedirected(provider: String?, action: String) {
        logEvent(
            eventName = "sollafen_pay_bnpl_action_redirected",
            params = mapOf("provider" to provider.orEmpty(), "action" to action),
        )
    }

    fun bnplSheetDismissed() {
        logEvent(eventName = "sollafen_pay_bnpl_sheet_dismissed")
    }

    fun bnplSettingsLoaded(providerCount: Int) {
        logEvent(
            eventName = "sollafen_pay_bnpl_settings_loaded",
            params = mapOf("providerCount" to providerCount),
        )
    }

    /**
     * A null message is logged as an empty string, so every settings-failure event carries the
     * "message" key.
     */
    fun bnplSettingsFailed(message: String?) {
        logEvent(
            eventName = "sollafen_pay_bnpl_settings_failed",
            params = mapOf("message" to message.orEmpty()),
        )
    }
}
