/*
 * Runs a BNPL settings screen. At construction it checks a feature toggle and remote config once,
 * then loads contract settings into a Resource and turns provider taps into confirm sheets, API
 * submissions or URL redirects. Every change goes through applyState on the immutable State, whose
 * three single-event flows carry one-off URLs, error messages and toast messages to the UI. A
 * successful API action without a redirect reloads settings, and so does each distinct wallet
 * state after the first. A redirect sets hasRedirectedToWeb, so the next return to the foreground
 * reloads once.
 */
package app.bnplsettings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.activation.ActivationResponse
import sollafen.pay.analytics.WalletAnalytics as PaymentEventLogger
import app.visibility.AppStateRepository
import app.bnpl.ui.BnplProviderUiModel
import app.bnpl.ui.BnplSettingsUiModel
import app.bnpl.ui.BnplSheetState
import app.bnpl.ui.toToastType
import app.bnpl.ui.toUiModel
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import payment.directdebit.ActionExecutor
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.isFeatureEnabled
import taxi.tap30.passenger.domain.entity.bnpl.BnplAction
import wallet.usecase.ContractSettingsUseCase
import wallet.usecase.SubmitBnplActionUseCase
import wallet.usecase.WalletStateUseCase
import app.architecture.StatefulFlowViewModel

class BnplSettingsViewModel(
    private val getBnplContractSettings: ContractSettingsUseCase,
    private val submitBnplAction: SubmitBnplActionUseCase,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val getWalletStateUseCase: WalletStateUseCase,
    private val appStateRepository: AppStateRepository,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val errorParser: ErrorMessageParser,
    private val walletLogger: PaymentEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<BnplSettingsViewModel.State>(
        initialState = State(),
        coroutineDispatcherProvider = coroutineDispatcherProvider,
    ) {

    /**
     * Provider id saved when the more-actions sheet opens, so a later bnplMoreActionClicked can
     * tie the chosen action to that provider. It is assigned only in bnplProviderClicked.
     */
    private var moreActionsProviderId: String? = null

    /**
     * A null bnplBottomSheet means no sheet is shown. The event flows are created with the initial
     * State and kept by every copy, so tryEmit on currentState's flows reaches the same collectors
     * throughout.
     */
    data class State(
        val bnplServicesEnabled: Boolean = false,
        val alvoRa: Resource<BnplSettingsUiModel> = Idle,
        val bnplBottomSheet: BnplSheetState? = null,
        val bnplActionPending: Boolean = false,
        val bnplPendingId: String? = null,
        val hasRedirectedToWeb: Boolean = false,
        val navigateToUrl: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
        val apiFailure: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
        val promotionResponse: WritableSingleEventFlow<Pair<String, ActivationResponse.ToastType>> =
            MutableSingleEventFlow()
    )

    init {
        /**
         * When BNPL is off, nothing is fetched or observed, and alvoRa stays Idle.
         */
        val bnplEnabled = isBnplEnabled()
        /**
         * Written before any fetch, so the UI knows whether to show BNPL at all.
         */
        applyState { withServicesEnabled(bnplEnabled) }
        if (bnplEnabled) {
            fetchBnplSettings()
            observeApplicationState()
            observeWalletState()
        }
    }

    fun bnplConfirmActionClicked(action: BnplAction) {
        walletLogger.bnplConfirmActionClicked(actionTitle = action.title.orEmpty())
        applyState { clearConfirmBottomSheet() }
        // The id is null here, so handleBnplAction logs no action click, and an API action started
        // from the confirm sheet is marked pending with no provider id.
        handleBnplAction(id = null, action = action)
    }

    fun bnplMoreActionClicked(providerTitle: String, action: BnplAction) {
        applyState { clearMoreActionBottomSheet() }
        handleBnplAction(id = moreActionsProviderId, action = action)
    }

    fun bnplProviderClicked(provider: BnplProviderUiModel) {
        walletLogger.bnplProviderClicked(provider.id)
        // With no actions the tap only logs. With one action it runs straight away under the
        // provider id. With more, for example 3 actions, it logs the count 3, saves the id and
        // opens a MoreActions sheet listing all of them.
        when {
            provider.actions.isEmpty() -> Unit
            provider.actions.size == 1 -> handleBnplAction(id = provider.id, action = provider.actions.first().action)
            else -> {
                walletLogger.bnplMoreActionsShown(provider.id, provider.actions.size)
                moreActionsProviderId = provider.id
                applyState { showProviderActionsSheet(provider) }
            }
        }
    }

    fun dismissBnplBottomSheet() {
        walletLogger.bnplSheetDismissed()
        applyState { clearBottomSheetState() }
    }

    fun fetchBnplSettings() {
        // Loading is set before the launch, so a reload replaces an earlier Success with a
        // progress state. Overlapping calls each write their own result when they finish.
        applyState { setLoadingSettings() }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getBnplContractSettings.execute()
            }.onSuccess { settings ->
                val uiModel = settings.toUiModel()
                walletLogger.bnplSettingsLoaded(uiModel.providers.size)
                applyState {
                    copy(alvoRa = Success(uiModel))
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                // The parsed message goes both to the logger and into Failure next to the
                // throwable.
                val error = errorParser.parse(throwable)
                walletLogger.bnplSettingsFailed(error)
                applyState {
                    copy(
                        alvoRa = Failure(throwable, error),
                    )
                }
            }
        }
    }

    fun handleBnplAction(id: String?, action: BnplAction) {
        id?.let { walletLogger.bnplActionClicked(it, action.title.orEmpty()) }
        when (action.type) {
            BnplAction.Type.CONFIRM -> {
                // A CONFIRM action with no confirmation payload does nothing: it logs nothing and
                // opens no sheet.
                val confirmation = action.confirmation ?: return
                walletLogger.bnplConfirmSheetShown(providerId = id, actionTitle = action.title.orEmpty())
                applyState { showConfirmSheet(confirmation, action) }
            }

            BnplAction.Type.API -> submitBnplApiAction(id, action)

            BnplAction.Type.REDIRECT -> {
                // With a URL, it emits the URL and sets hasRedirectedToWeb so the foreground
                // observer reloads later. With a null URL, nothing is emitted and the flag keeps
                // its value.
                action.url?.let { url ->
                    walletLogger.bnplActionRedirected(id, action.title.orEmpty())
                    currentState.navigateToUrl.tryEmit(url)
                    applyState { markRedirectedToWeb() }
                }
                // Runs whether or not a URL was present. It only closes any open sheet and leaves
                // hasRedirectedToWeb as it is.
                applyState { clearRedirectedState() }
            }

            // Unknown action types are ignored without logging.
            BnplAction.Type.UNKNOWN -> {
                return
            }
        }
    }

    fun observeApplicationState() {
        viewModelScope.launch(ioDispatcher()) {
            // Reload settings when the app returns to the foreground after a web redirect
            appStateRepository.state
                .drop(1)
                .filter { it == AppStateRepository.VisibilityState.FOREGROUND }
                .catch { it.printStackTrace() }
                .collect {
                    // The flag is reset before fetching, so a later FOREGROUND emission reloads
                    // only after another redirect. drop(1) skips the first emission.
                    if (currentState.hasRedirectedToWeb) {
                        applyState { copy(hasRedirectedToWeb = false) }
                        fetchBnplSettings()
                    }
                }
        }
    }

    fun observeWalletState() {
        viewModelScope.launch(ioDispatcher()) {
            // Reload settings on every distinct wallet state after the current one
            getWalletStateUseCase.execute()
                .distinctUntilChanged()
                .drop(1)
                .catch { it.printStackTrace() }
                .collect {
                    // Emissions A, A, B become A, B after distinctUntilChanged and B after
                    // drop(1), so this gives one reload.
                    fetchBnplSettings()
                }
        }
    }

    fun isBnplEnabled(): Boolean {
        // Both the toggle and the config must be on. A null config value counts as disabled. It is
        // checked only in init, so later config changes do not affect this instance.
        if (!isFeatureEnabled(FeatureToggle.BNPLServices)) return false

        val config = getAppConfigUseCase.execute().value
        val bnplServices = config?.bnplServices
        return bnplServices != null && bnplServices.enable
    }

    fun submitBnplApiAction(id: String?, action: BnplAction) {
        // Closes any sheet and marks the action pending under its provider id, which is null for
        // actions from the confirm sheet.
        applyState { setPendingActionId(id) }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                submitBnplAction.execute(action)
            }.onSuccess { result ->
                val redirectUrl = result.redirectUrl
                walletLogger.bnplActionSucceeded(id, action.title.orEmpty(), redirectUrl != null)
                // With a redirect, no reload happens now; it waits for the return to the
                // foreground. Without one, an optional toast is emitted and both BNPL settings and
                // payment settings are fetched again.
                if (redirectUrl != null) {
                    currentState.navigateToUrl.tryEmit(redirectUrl)
                    applyState { copy(hasRedirectedToWeb = true) }
                } else {
                    result.message?.let { message ->
                        currentState.promotionResponse.tryEmit(
                            message to toToastType(result.toastType)
                        )
                    }
                    fetchBnplSettings()
                    fetchPaymentSettingUseCase.execute()
                }
                // Pending is cleared on success as well as on failure, so the UI never stays busy
                // after the call ends.
                applyState { copy(bnplActionPending = false, bnplPendingId = null) }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                // A null parsed message becomes an empty string and is still emitted to
                // apiFailure.
                val message = errorParser.parse(throwable).orEmpty()
                walletLogger.bnplActionFailed(id, action.title.orEmpty(), message)
                currentState.apiFailure.tryEmit(message)
                applyState {
                    copy(
                        bnplActionPending = false,
                        bnplPendingId = null
                    )
                }
            }
        }
    }

    /**
     * Pure State transforms, each returning a copy, used inside the applyState lambdas.
     */
    private companion object {

        private fun State.setLoadingSettings(): State {
            return copy(alvoRa = Loading)
        }

        private fun State.clearConfirmBottomSheet(): State {
            return copy(bnplBottomSheet = null)
        }

        private fun State.clearMoreActionBottomSheet(): State {
            return copy(bnplBottomSheet = null)
        }

        private fun State.withServicesEnabled(enabled: Boolean): State {
            return copy(bnplServicesEnabled = enabled)
        }

        private fun State.showProviderActionsSheet(
            provider: BnplProviderUiModel
        ): State {
            return copy(
                bnplBottomSheet = BnplSheetState.MoreActions(
                    providerTitle = provider.title,
                    actions = provider.actions
                )
            )
        }

        private fun State.clearBottomSheetState(): State {
            return copy(bnplBottomSheet = null)
        }

        private fun State.markRedirectedToWeb(): State {
            return copy(hasRedirectedToWeb = true)
        }

        private fun State.clearRedirectedState(): State {
            // Clears only bottomSheet. hasRedirectedToWeb is left as it is.
            return copy(bnplBottomSheet = null)
        }

        private fun State.showConfirmSheet(
            confirmation: BnplAction.Confirmation,
            action: BnplAction
        ): State {
            // The sheet icon falls back to the action's own icon when the confirmation has none.
            return copy(
                bnplBottomSheet = BnplSheetState.Confirm(
                    title = confirmation.title,
                    description = confirmation.description,
                    iconUrl = confirmation.icon ?: action.icon,
                    isDismissible = confirmation.isDismissible,
                    actions = confirmation.actions,
                )
            )
        }

        /**
         * Closing the sheet and setting pending happen in one copy, so the UI never shows a sheet
         * and a pending action at the same time.
         */
        private fun State.setPendingActionId(id: String?): State {
            return copy(
                bnplBottomSheet = null,
                bnplActionPending = true,
                bnplPendingId = id,
            )
        }
    }
}
