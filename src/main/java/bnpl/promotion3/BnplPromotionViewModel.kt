/*
 * Builds the state of a BNPL promotion screen by combining a promotion stream with a
 * payment-settings stream into a Success UI model, from the moment the view model is created. The
 * UI model also carries the status of an activation request. A click either runs that request
 * through executeLoadable or emits a one-shot navigation event, depending on a config flag. The UI
 * resets the stored response to Idle once it has handled it.
 */
package bnpl.promotion3

import androidx.lifecycle.viewModelScope
import app.activation.ActivationResponse
import app.activation.PaymentCardPromotionStream
import app.activation.PromotionFetcher
import app.android.ext.toLocaleDigits
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.datastore.PromotionDto
import taxi.tap30.passenger.domain.entity.PaymentSetting

@Suppress("LongParameterList")
class BnplPromotionViewModel(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getBnplPromotionUseCase: PaymentCardPromotionStream,
    private val generalActivateBNPLUseCase: PromotionFetcher,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val errorParser: ErrorMessageParser,
    getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<Resource<BnplPromotionViewModel.BnplPromotionUiModel>>(
    Idle,
    coroutineDispatcherProvider
) {
    /**
     * Read once at construction and false when the config value or its bnplConfig is null, so
     * later config changes do not switch the click behaviour.
     */
    private val generalRegisterEnabled =
        getAppConfigUseCase.execute().value?.bnplConfig?.generalRegister == true

    /**
     * One-shot navigation event emitted by activateButtonClicked when general registration is
     * disabled.
     */
    private val navigateToSNNMutableFlow = MutableSingleEventFlow<Unit>()
    val navigateToSNN = navigateToSNNMutableFlow.asSingleEventFlow()

    init {
        observePromotionDate()
    }

    private fun applyLoadedState(
        it: Resource<ActivationResponse>
    ) {
        // The settings fetch runs only inside onLoad; the resource itself is always stored below,
        // whatever its status.
        it.onLoad {
            fetchPaymentSettingIfNoRedirect(it)
        }
        setRegistrationResponse(it)
    }

    private fun fetchPaymentSettingIfNoRedirect(it: ActivationResponse) {
        // A non-null redirectUrl means the UI must still open that URL, so payment settings are
        // refreshed only when there is none.
        if (it.redirectUrl == null) fetchPaymentSettingUseCase.execute()
    }

    private fun Resource<BnplPromotionUiModel>.withRegistrationResponse(
        registrationResponse: Resource<ActivationResponse>
    ) = if (this is Success) {
        copy(data.copy(registrationResponse = registrationResponse))
    } else {
        this
    }

    fun activateButtonClicked() {
        // data is null until the promotion model has loaded, so clicks before then do nothing.
        when (val response = currentState.data?.registrationResponse) {
            null -> Unit
            else -> {
                if (generalRegisterEnabled) {
                    // The stored response is passed in, and each update from the task is written
                    // back through applyLoadedState.
                    executeLoadable(
                        response,
                        task = { generalActivateBNPLUseCase.execute() },
                        onAction = ::applyLoadedState,
                        errorDecoder = errorParser
                    )
                } else {
                    navigateToSNNMutableFlow.tryEmit(Unit)
                }
            }
        }
    }

    private fun Resource<BnplPromotionUiModel>.promotionState(
        dto: PromotionDto,
        nextContractThreshold: Long,
        paymentSetting: PaymentSetting
    ): Resource<BnplPromotionUiModel> {
        // The threshold is formatted into locale digits before being placed into both texts, for
        // example 500000 becomes a string of local numerals.
        val title = dto.getTitle(nextContractThreshold.toLocaleDigits(true))
        val description =
            dto.getText(nextContractThreshold.toLocaleDigits(true))

        return Success(
            BnplPromotionUiModel(
                title = title,
                description = description,
                threshold = nextContractThreshold,
                iconUrl = paymentSetting.bnplInfo.contract?.providerDetails?.iconUrl ?: "",
                registrationResponse = data?.registrationResponse ?: Idle
            )
        )
    }

    fun observePromotionDate() {
        // combine emits only after both streams have emitted, then on each later emission from
        // either one.
        val promotionFlow = getBnplPromotionUseCase.execute()
            .combine(getPaymentSettingsUseCase.execute()) { promotionHint, paymentSetting ->
                val dto = promotionHint?.promotion ?: return@combine
                if (paymentSetting == null) return@combine
                // Any missing piece, whether promotion, settings or threshold, skips the emission
                // and leaves the previous state in place.
                val threshold = paymentSetting.bnplInfo?.nextContractThreshold ?: return@combine
                // Each emission rebuilds the model and keeps the stored registrationResponse.
                applyState { promotionState(dto, threshold, paymentSetting) }
            }
        // Collected on the io dispatcher; failures are only printed
        viewModelScope.launch(ioDispatcher()) {
            promotionFlow
                .catch { it.printStackTrace() }
                .collect { }
        }
    }

    fun setRegistrationResponse(
        registrationResponse: Resource<ActivationResponse>
    ) = applyState {
        withRegistrationResponse(registrationResponse)
    }

    /**
     * Resets to Idle; like any setRegistrationResponse call, this only changes a Success state.
     */
    fun messageShown() = setRegistrationResponse(Idle)

    fun navigatedToActivationUrl() = setRegistrationResponse(Idle)

    data class BnplPromotionUiModel(
        val title: String,
        val description: String,
        val threshold: Long,
        val iconUrl: String,
        val registrationResponse: Resource<ActivationResponse> = Idle
    )
}
