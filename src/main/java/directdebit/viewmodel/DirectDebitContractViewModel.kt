/*
 * Drives a direct-debit contract screen. Its state starts from the contract the repository already
 * holds, then stays in sync by collecting the repository flow and mapping each value to a UI
 * model. User actions (contract switch, auto-ride-pay toggle, notice buttons) run a use case
 * through executeLoadable and then a remote refresh, whose new data reaches the screen through
 * that same flow. One-shot events carry redirect URLs, error messages and navigation requests. A
 * web redirect sets a flag so that the next return to the foreground triggers one refresh.
 */
package directdebit.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.directdebit.di.RedirectState
import app.directdebit.domain.NoticeApiCallUseCase
import app.directdebit.domain.UpdateAutoRidePayUseCase
import app.directdebit.domain.UpdateContractStatusUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.visibility.AppStateRepository
import directdebit.mapper.toDirectDebitContractUiModel
import directdebit.model.DirectDebitContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.directDebitContractFLow
import payment.directdebit.GetDirectDebitContractUseCase
import taxi.tap30.passenger.domain.entity.DirectDebitContractNotice
import taxi.tap30.passenger.domain.entity.DirectDebitUserData

/**
 * The initial state is Success only when the repository flow already holds data and
 * toDirectDebitContractUiModel maps it to a non-null model. Otherwise it is the default State,
 * whose contract is Loading.
 */
internal class DirectDebitContractViewModel(
    private val getDirectDebitContractUseCase: GetDirectDebitContractUseCase,
    private val updateContractStatusUseCase: UpdateContractStatusUseCase,
    private val updateAutoRidePayUseCase: UpdateAutoRidePayUseCase,
    private val noticeApiCallUseCase: NoticeApiCallUseCase,
    private val directDebitContractRepository: DirectDebitContractRepository,
    private val appStateRepository: AppStateRepository,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<DirectDebitContractViewModel.State>(
    initialState = directDebitContractRepository.directDebitContractFLow.value
        ?.let { toDirectDebitContractUiModel(it) }
        ?.let { State(contract = Success(it)) }
        ?: State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    // One-shot event sources, each emitted with tryEmit whose return value is ignored; only the
    // read-only views below are exposed.
    private val redirectUrlEvents = MutableSingleEventFlow<String>()
    private val errorMessageEvents = MutableSingleEventFlow<String>()
    private val popScreenEvents = MutableSingleEventFlow<Unit>()
    private val navigateToChangeBankDialogEvents = MutableSingleEventFlow<Unit>()
    private val navigateToDeleteDialogEvents = MutableSingleEventFlow<Unit>()

    val redirectUrlFlow = redirectUrlEvents.asSingleEventFlow()
    val errorMessageFlow = errorMessageEvents.asSingleEventFlow()
    val popScreenFlow = popScreenEvents.asSingleEventFlow()
    val navigateToChangeBankDialogFlow = navigateToChangeBankDialogEvents.asSingleEventFlow()
    val navigateToDeleteDialogFlow = navigateToDeleteDialogEvents.asSingleEventFlow()

    // Last Resource reported by any of the three action handlers. It is shared by contract status,
    // auto-ride-pay and notice actions and passed to executeLoadable as the current value.
    private val stateFlow = MutableStateFlow<Resource<Unit>>(Idle)

    // Both observers start at construction, so contract updates and foreground events are handled
    // for the whole life of the view model.
    init {
        observeDirectDebitContract()
        observeApplicationState()
    }

    @Stable
    internal data class State(
        val contract: Resource<DirectDebitContract> = Loading,
        val isNoticeDismissed: Boolean = false,
        val noticeLoading: Boolean = false,
        val autoRidePayLoading: Boolean = false,
        val updateStateLoading: Boolean = false,
        val hasRedirectedToWeb: Boolean = false,
    )

    // Inside the task the use case runs first, then the refresh. Because the refresh swallows its
    // own errors, only a failing use case can make the task fail.
    fun updateContractStatus(activate: Boolean) {
        executeLoadable(
            stateFlow.value,
            task = {
                updateContractStatusUseCase.execute(activate)
                refreshDirectDebitContract()
            },
            onAction = ::handleUpdateStateResult,
            errorParser,
        )
    }

    // The loading flag is true only while the result is Loading, and any later result clears it. A
    // failure with a message is also shown as an error event.
    private fun handleUpdateStateResult(result: Resource<Unit>) {
        stateFlow.value = result
        applyState { copy(updateStateLoading = result is Loading) }
        result.onFailed { throwable, message ->
            emitErrorMessage(throwable, message)
        }
    }

    private fun handleAutoRidePayResult(result: Resource<Unit>) {
        stateFlow.value = result
        applyState { copy(autoRidePayLoading = result is Loading) }
        result.onFailed { throwable, message ->
            emitErrorMessage(throwable, message)
        }
    }

    // The throwable is not used. A null message produces no event.
    private fun emitErrorMessage(
        throwable: Throwable,
        message: String?,
    ) {
        message?.let(errorMessageEvents::tryEmit)
    }

    // On Redirect the flag is set before the URL is emitted, so the foreground observer can
    // refresh once the user returns from the browser. Completed refreshes at once.
    private suspend fun handleNoticeResponse(response: RedirectState) {
        when (response) {
            is RedirectState.Redirect -> {
                applyState { copy(hasRedirectedToWeb = true) }
                redirectUrlEvents.tryEmit(response.url)
            }

            RedirectState.Completed -> refreshDirectDebitContract()
        }
    }

    private fun handleNoticeResult(result: Resource<Unit>) {
        stateFlow.value = result
        applyState { copy(noticeLoading = result is Loading) }
        result.onFailed { throwable, message ->
            emitErrorMessage(throwable, message)
        }
    }

    // Errors from the remote call are discarded. Fresh data reaches the state only through
    // directDebitContractFLow, collected in observeDirectDebitContract.
    private suspend fun refreshDirectDebitContract() {
        runCatching { directDebitContractRepository.getRemoteDirectDebitContract() }
    }

    // The new value is the inverse of the current one: autoRidePay true leads to execute(false).
    // With no contract or a null autoRidePay, nothing happens.
    fun autoRidePaySwitchChanged() {
        val activate =
            currentState.contract.data
                ?.autoRidePay ?: return
        // A toggle is ignored while an auto-ride-pay or notice request is loading.
        if (currentState.autoRidePayLoading || currentState.noticeLoading) return
        executeLoadable(
            stateFlow.value,
            task = {
                updateAutoRidePayUseCase.execute(!activate)
                refreshDirectDebitContract()
            },
            onAction = ::handleAutoRidePayResult,
            errorParser,
        )
    }

    fun changeBankClicked() {
        navigateToChangeBankDialogEvents.tryEmit(Unit)
    }

    fun contractSwitchChanged() {
        val data = currentState.contract.data ?: return
        // Deactivated gives activate = true. Any other state gives false, which deactivates the
        // contract.
        val activate = data.state == DirectDebitContract.State.Deactivated
        updateContractStatus(activate)
    }

    fun deleteButtonClicked() {
        navigateToDeleteDialogEvents.tryEmit(Unit)
    }

    // The button comes from the use case's current flow value, not from currentState. With no
    // notice or no button, nothing happens.
    fun noticeButtonClicked() {
        val button =
            getDirectDebitContractUseCase
                .execute()
                .value
                ?.notice
                ?.button ?: return
        // A loading notice blocks every button type, including the ones that only navigate or
        // toggle.
        if (currentState.noticeLoading) return
        when (button.type) {
            DirectDebitContractNotice.Button.ButtonType.ApiCall -> {
                executeLoadable(
                    stateFlow.value,
                    task = {
                        handleNoticeResponse(
                            noticeApiCallUseCase.execute(
                                id = button.actionUrl!!,
                                body = button.body,
                            ),
                        )
                    },
                    onAction = ::handleNoticeResult,
                    errorParser,
                )
            }

            DirectDebitContractNotice.Button.ButtonType.ChangeBank -> {
                changeBankClicked()
            }

            DirectDebitContractNotice.Button.ButtonType.ToggleAutoRidePay -> {
                autoRidePaySwitchChanged()
            }

            DirectDebitContractNotice.Button.ButtonType.Activate -> {
                updateContractStatus(true)
            }
        }
    }

    // Only local state changes; nothing is sent to the server.
    fun noticeDismissClicked() {
        applyState { copy(isNoticeDismissed = true) }
    }

    private fun observeApplicationState() {
        val observeAppStateJob =
            appStateRepository
                .state
                .drop(1)
                .filter { it == AppStateRepository.VisibilityState.FOREGROUND }
        viewModelScope.launch(ioDispatcher()) {
            observeAppStateJob
                .catch { it.printStackTrace() }
                .collect {
                    // The flag is cleared before the refresh starts, so further foreground events
                    // refresh again only after another redirect.
                    if (currentState.hasRedirectedToWeb) {
                        applyState { copy(hasRedirectedToWeb = false) }
                        // The refresh runs in its own coroutine, so the collector keeps receiving
                        // events while the network call is in progress.
                        viewModelScope.launch(ioDispatcher()) {
                            runCatching { refreshDirectDebitContract() }
                                .onFailure { it.printStackTrace() }
                        }
                    }
                }
        }
    }

    private fun observeDirectDebitContract() {
        viewModelScope.launch(ioDispatcher()) {
            // Result and failure of this call are ignored
            runCatching {
                getDirectDebitContractUseCase.getCached()
            }
            // Collection lasts until viewModelScope is cancelled. filterNotNull keeps the screen
            // from reacting while the repository holds no data.
            runCatching {
                directDebitContractRepository
                    .directDebitContractFLow
                    .filterNotNull()
                    .collect(::applyContractData)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun applyContractData(data: DirectDebitUserData) {
        val contract = toDirectDebitContractUiModel(data)
        // A contract that cannot be mapped closes the screen instead of updating its state.
        if (contract == null) {
            popScreenEvents.tryEmit(Unit)
            return
        }
        applyState { copy(contract = Success(contract)) }
    }
}
