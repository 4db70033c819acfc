/*
 * Shows a promotion for activating BNPL (buy now, pay later) payments and drives its activation.
 * At construction, a collector combines the promotion flow with the payment wallets flow and
 * rebuilds a loaded UI model whenever both provide the needed data. Later, the activate button
 * either runs the general activation or emits a one-shot navigation event, depending on a config
 * flag read once. The outcome of activation is kept inside the UI model as a nested Destination
 * until the screen reports it handled, which resets it to EmptyState.
 */
package bnplpromotion

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.basevm.BaseViewModel2 as BaseViewModel
import bnpl.GeneralActivateBnplUseCase
import bnpl.GetBnplPromotionUseCase
import bnpl.RegistrationResponse
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import execution.executeLoadable
import formatting.toLocaleDigits
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.plus
import loadable.Destination
import loadable.EmptyState
import loadable.LoadedState
import payment2.WalletItemType as PaymentSettingType
import payment.FetchPaymentSettingUseCase
import taxi.tap30.passenger.datastore.PromotionDto
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import interactor.command.GetPaymentWalletsUseCase

internal class BnplPromotionViewModel(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
    private val getBnplPromotionUseCase: GetBnplPromotionUseCase,
    private val generalActivateBNPLUseCase: GeneralActivateBnplUseCase,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
    private val errorParser: ErrorParser,
    getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<Destination<BnplPromotionUiModel>>(
    EmptyState,
    coroutineDispatcherProvider
) {
    /**
     * Read once at construction, so later config changes are not seen; a missing config or
     * bnplConfig counts as false.
     */
    private val isGeneralRegisterEnabled: Boolean =
        getAppConfigUseCase.execute().value?.bnplConfig?.generalRegister == true

    /**
     * One-shot event for the screen to navigate elsewhere; emitted instead of activating when
     * general registration is disabled.
     */
    private val _navigateToSNN = MutableSingleEventFlow<Unit>()
    val navigateToSNN: SingleEventFlow<Unit> = _navigateToSNN.asSingleEventFlow()

    init {
        observePromotionDate()
    }

    fun activateButtonClicked() {
        // Nothing happens until the promotion has loaded, because only a loaded state carries
        // data.
        val state = currentState.data ?: return

        val registrationResponse = state.registrationResponse
        if (registrationResponse != null) {
            if (isGeneralRegisterEnabled) {
                // The callback receives each activation Destination and stores it in the UI model.
                executeLoadable(
                    registrationResponse,
                    generalActivateBNPLUseCase::execute,
                    {
                        it.applyRegistrationResponse()
                    },
                    errorParser
                )
            } else {
                _navigateToSNN.tryEmit(Unit)
            }
        }
    }

    private fun observePromotionDate() {
        // combine emits only after both flows have produced a value, then again on each later
        // value from either.
        getBnplPromotionUseCase.execute().combine(
            getPaymentWalletsUseCase.execute()
        ) { paymentCardPromotion, paymentSettingsInfo ->
            val promotionDto = paymentCardPromotion?.promotion
                ?: return@combine
            // If the promotion, the BNPL info or its threshold is null, the emission is dropped
            // and the current state is kept, so the screen can stay at EmptyState.
            val bnplInfo = paymentSettingsInfo?.bnplInfo
                ?: return@combine
            val threshold = bnplInfo.nextContractThreshold
                ?: return@combine
            // Each emission builds a fresh model that keeps any stored registration response from
            // the current state.
            applyState {
                buildPromotionUiModel(
                    promotionDto,
                    threshold,
                    bnplInfo,
                    it
                )
            }
        }.catch { e ->
            e.printStackTrace()
        }.launchIn(viewModelScope + ioDispatcher())
    }

    /**
     * Every activation state (loading, failure, success) is stored for the screen, and a success
     * without a redirect URL also asks for the promotion payment setting to be fetched again.
     */
    private fun Destination<RegistrationResponse>.applyRegistrationResponse() {
        onLoad { registrationResponse ->
            if (registrationResponse.redirectUrl == null) {
                fetchPaymentSettingUseCase.execute(setOf(PaymentSettingType.Promotion))
            }
        }
        updateRegistrationResponse(this)
    }

    private fun updateRegistrationResponse(registrationResponse: Destination<RegistrationResponse>) {
        applyState {
            withRegistrationResponse(registrationResponse, it)
        }
    }

    /**
     * Clearing the response after the screen reports it handled keeps a recollected state from
     * showing the same result again.
     */
    fun messageShown() {
        updateRegistrationResponse(EmptyState)
    }

    fun navigatedToActivationUrl() {
        updateRegistrationResponse(EmptyState)
    }

    private companion object {
        // Only a loaded state holds a UI model whose registration response can be replaced.
        fun withRegistrationResponse(
            registrationResponse: Destination<RegistrationResponse>,
            state: Destination<BnplPromotionUiModel>
        ): Destination<BnplPromotionUiModel> {
            return when (state) {
                is LoadedState -> state.copy(
                    state.data.copy(registrationResponse = registrationResponse)
                )

                else -> state
            }
        }

        /**
         * The same locale-formatted threshold is used in both the title and the text; with no
         * contract or provider details the icon URL is empty.
         */
        fun buildPromotionUiModel(
            dto: PromotionDto,
            threshold: Long,
            setting: BNPLUserSetting,
            state: Destination<BnplPromotionUiModel>
        ): Destination<BnplPromotionUiModel> {
            return LoadedState(
                BnplPromotionUiModel(
                    title = dto.getTitle(
                        threshold.toLocaleDigits(true)
                    ),
                    description = dto.getText(
                        threshold.toLocaleDigits(true)
                    ),
                    threshold = threshold,
                    iconUrl = setting.contract
                        ?.providerDetails
                        ?.iconUrl
                        .orEmpty(),
                    registrationResponse = state.data?.registrationResponse ?: EmptyState
                )
            )
        }
    }

    /**
     * Held as the data of a loaded Destination; registrationResponse starts as EmptyState until an
     * activation runs.
     */
    data class BnplPromotionUiModel(
        val title: String,
        val description: String,
        val threshold: Long,
        val iconUrl: String,
        val registrationResponse: Destination<RegistrationResponse> = EmptyState
    )
}
