/*
 * Sends BNPL screen and dialog events to the user event logger. Each event is tagged with a
 * redesign flag, and most also carry the current BNPL provider. The flag map is built once when
 * the object is created, while the provider is looked up again for every event. So a provider
 * change shows up in later events, but a config change after construction does not.
 */
package app.bnpl.analytics

import app.config4.GetAppConfigUseCase
import action.logger.UserEventLogger
import payment.directdebit.GetPaymentSettingsUseCase

/**
 * A class to log bnpl related events
 */
class BnplAnalytics(
    private val logUserEvent: UserEventLogger,
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    getAppConfig: GetAppConfigUseCase
) {
    /**
     * Evaluated once at construction; a missing config or wallet enhancement setting counts as
     * false.
     */
    private val featureFlags = mapOf(
        "redesign" to (getAppConfig.execute().value?.walletEnhancement?.enable == true)
    )
    /**
     * Falls back to "None" when payment settings, BNPL info, contract or provider is null, and
     * re-runs the use case on each call.
     */
    private fun bnplProviderParams() =
        mapOf("provider" to (getPaymentSettingsUseCase.execute().value?.bnplInfo?.contract?.provider
            ?: "None"))

    /**
     * Feature flags are added last, so a caller param named "redesign" would be replaced by the
     * flag value.
     */
    private fun logEvent(
        eventName: String,
        params: Map<String, Any> = mapOf()
    ) = logUserEvent.log(eventName, params + featureFlags)


    /**
     * Both penalty notice events carry only the feature flag, not the provider.
     */
    fun penaltyNoticeShown() =
        logEvent(eventName = "in_ride_payment_bnpl_penalty_notice_shown")

    fun penaltyNoticeClicked() =
        logEvent(eventName = "in_ride_payment_bnpl_penalty_notice_button_clicked")

    fun bnplPromotionScreenShown() =
        logEvent(
            eventName = "bnpl_promotion_opened",
            params = bnplProviderParams()
        )

    fun activationClicked() =
        logEvent(
            eventName = "bnpl_promotion_activate_clicked",
            params = bnplProviderParams()
        )

    fun bnplPromotionBackClicked() =
        logEvent(
            eventName = "bnpl_promotion_back_clicked",
            params = bnplProviderParams()
        )

    /**
     * A null url is still logged, with the url key set to an empty value next to the provider and
     * flag.
     */
    fun setPromotionClicked(url: String?) =
        logEvent(
            eventName = "bnpl_promotion_url_clicked",
            params = bnplProviderParams() + ("url" to url.orEmpty())
        )

    fun nationalIdScreenOpened() =
        logEvent(
            eventName = "bnpl_national_id_screen_opened",
            params = bnplProviderParams()
        )

    fun nationalIdScreenBackClicked() =
        logEvent(
            eventName = "bnpl_national_id_screen_back_clicked",
            params = bnplProviderParams()
        )

    fun registrationBackClicked() =
        logEvent(
            eventName = "bnpl_registration_back_clicked",
            params = bnplProviderParams()
        )

    fun nationalIdScreeActivateClicked() =
        logEvent(
            eventName = "bnpl_national_id_screen_activate_clicked",
            params = bnplProviderParams()
        )

    fun bnplScreenShown() =
        logEvent(
            eventName = "bnpl_screen_opened",
            params = bnplProviderParams()
        )

    fun historyClicked() =
        logEvent(
            eventName = "bnpl_options_dialog_history_clicked",
            params = bnplProviderParams()
        )

    fun faqClicked() =
        logEvent(
            eventName = "bnpl_options_dialog_guide_clicked",
            params = bnplProviderParams()
        )

    fun termsConditionsClicked() =
        logEvent(
            eventName = "bnpl_options_dialog_rules_clicked",
            params = bnplProviderParams()
        )

    fun payDebtClicked() =
        logEvent(
            eventName = "bnpl_screen_settlement_clicked",
            params = bnplProviderParams()
        )

    /**
     * This is the options dialog button; deactivationClicked below logs the later step under the
     * deactivation event prefix.
     */
    fun bnplDeactivateClicked() =
        logEvent(
            eventName = "bnpl_options_dialog_deactivate_clicked",
            params = bnplProviderParams()
        )

    fun bnplBackClicked() =
        logEvent(
            eventName = "bnpl_screen_back_clicked",
            params = bnplProviderParams()
        )

    fun optionsClicked() =
        logEvent(
            eventName = "bnpl_screen_options_clicked",
            params = bnplProviderParams()
        )

    fun deactivationClicked() =
        logEvent(
            eventName = "bnpl_deactivation_deactive_clicked",
            params = bnplProviderParams()
        )

    /**
     * Like the other promotion and deactivation events, it re-reads the provider at the moment it
     * is logged.
     */
    fun bnplDeactivationDismissed() =
        logEvent(
            eventName = "bnpl_deactivation_dismissed",
            params = bnplProviderParams()
        )
}
