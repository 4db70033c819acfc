/*
 * Sends the wallet's user events through UserEventLogger. Each public method passes a fixed event
 * suffix and its values to the private log, which adds the "wallet_" prefix and forwards the map.
 * Every value is turned into a string, and nullable labels, provider ids and messages become empty
 * strings, so an event keeps the same keys even when some inputs are null. The class holds no
 * state, so its methods can be called in any order.
 */
package sollafen.pay.analytics

import app.passenger.session.UserEventLogger

/**
 * User events of the wallet (top-up, transactions, credit and BNPL providers), each sent as one
 * named event with its values as string parameters.
 */
class WalletAnalytics(
    private val userEventLogger: UserEventLogger,
) {
    /**
     * Every event passes through here, so the prefix is added in one place: "back_clicked" is sent
     * as "wallet_back_clicked". Events with no values send an empty map.
     */
    private fun log(event: String, params: Map<String, String> = emptyMap()) {
        userEventLogger.log("$PREFIX$event", params)
    }

    fun screenOpened() = log("screen_opened")

    fun backClicked() = log("back_clicked")

    fun transactionsClicked() = log("transactions_clicked")

    fun increaseBalanceClicked(directDebitChecked: Boolean) =
        log("increase_balance_clicked", mapOf("direct_debit_checked" to directDebitChecked.toString()))

    /**
     * A null stateLabel or providerName is sent as "", so "state" and "provider" are always
     * present. The boolean is sent as the text "true" or "false".
     */
    fun creditClicked(isExpandable: Boolean, stateLabel: String?, providerName: String?) =
        log(
            "credit_clicked",
            mapOf(
                "expandable" to isExpandable.toString(),
                "state" to stateLabel.orEmpty(),
                "provider" to providerName.orEmpty(),
            ),
        )

    fun moreProvidersClicked(stateLabel: String?, providerName: String?) =
        log("more_providers_clicked", mapOf("state" to stateLabel.orEmpty(), "provider" to providerName.orEmpty()))

    fun directDebitRowClicked(status: String) = log("direct_debit_row_clicked", mapOf("status" to status))

    fun increaseBalanceTopUpClicked(amount: Number) =
        log("increase_balance_top_up_clicked", mapOf("amount" to amount.toString()))

    /**
     * When callers leave out external, it is reported as "false".
     */
    fun increaseBalanceButtonClicked(amount: Long, external: Boolean = false) =
        log("increase_balance_button_clicked", mapOf("amount" to amount.toString(), "external" to external.toString()))

    fun increaseBalanceBackClicked() = log("increase_balance_back_clicked")

    /**
     * The method name says settings, but the event sent is "wallet_bnpl_providers_loaded". For
     * example, a count of 3 is sent as "count" = "3".
     */
    fun bnplSettingsLoaded(providerCount: Int) = log("bnpl_providers_loaded", mapOf("count" to providerCount.toString()))

    fun bnplSettingsFailed(message: String) = log("bnpl_providers_failed", mapOf("message" to message))

    fun bnplProviderClicked(providerId: String) = log("bnpl_provider_clicked", mapOf("provider_id" to providerId))

    fun bnplMoreActionsShown(providerId: String, actionCount: Int) =
        log("bnpl_more_actions_shown", mapOf("provider_id" to providerId, "count" to actionCount.toString()))

    fun bnplSheetDismissed() = log("bnpl_sheet_dismissed")

    fun bnplActionClicked(providerId: String, actionTitle: String) =
        log("bnpl_action_clicked", mapOf("provider_id" to providerId, "action" to actionTitle))

    fun bnplConfirmSheetShown(providerId: String?, actionTitle: String) =
        log("bnpl_confirm_sheet_shown", mapOf("provider_id" to providerId.orEmpty(), "action" to actionTitle))

    fun bnplConfirmActionClicked(actionTitle: String) =
        log("bnpl_confirm_action_clicked", mapOf("action" to actionTitle))

    fun bnplActionRedirected(providerId: String?, actionTitle: String) =
        log("bnpl_action_redirected", mapOf("provider_id" to providerId.orEmpty(), "action" to actionTitle))

    fun bnplActionSucceeded(providerId: String?, actionTitle: String, redirected: Boolean) =
        log(
            "bnpl_action_succeeded",
            mapOf("provider_id" to providerId.orEmpty(), "action" to actionTitle, "redirected" to redirected.toString()),
        )

    /**
     * A null providerId or message is sent as an empty string. The action title is always passed
     * through as given.
     */
    fun bnplActionFailed(providerId: String?, actionTitle: String, message: String?) =
        log("bnpl_action_failed", mapOf("provider_id" to providerId.orEmpty(), "action" to actionTitle, "message" to message.orEmpty()))

    private companion object {
        const val PREFIX = "wallet_"
    }
}
