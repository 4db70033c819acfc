package directdebit.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.contract.ContractUpgradeData
import app.dispatch.CoroutineDispatcherProvider
import app.directdebit.di.RedirectState
import app.directdebit.domain.MigrateInRidePayUseCase
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.extensions.executeLoadable
import app.mapper.ContractUiMapper
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.visibility.AppStateRepository
import app.visibility.AppStateRepository.VisibilityState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.GetDirectDebitContractUseCase
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit

internal class MigrateToInRideContractViewModel(
    private val getDirectDebitContract: GetDirectDebitContractUseCase,
    private val migrateToInRidePayUseCase: MigrateInRidePayUseCase,
    private val directDebitContractRepository: DirectDebitContractRepository,
    private val appStateRepository: AppStateRepository,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<MigrateToInRideContractViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Holds the state of the migrate request, which executeLoadable receives as its current value.
     */
    private val contractState = MutableStateFlow<Resource<Unit>>(Idle)

    // One-time events - use MutableSingleEventFlow
    private val popScreenEvents = MutableSingleEventFlow<Unit>()
    private val redirectUrlEvents = MutableSingleEventFlow<String>()
    private val navigateToContractEvents = MutableSingleEventFlow<Unit>()
    private val errorMessageEvents = MutableSingleEventFlow<String>()

    // Expose as SingleEventFlow
    val popScreenFlow: SingleEventFlow<Unit> = popScreenEvents.asSingleEventFlow()
    val redirectUrlFlow: SingleEventFlow<String> = redirectUrlEvents.asSingleEventFlow()
    val navigateToContractFlow: SingleEventFlow<Unit> = navigateToContractEvents.asSingleEventFlow()
    val errorMessageFlow: SingleEventFlow<String> = errorMessageEvents.asSingleEventFlow()

    init {
        observeDirectDebitContract()
        observeApplicationState()
    }

    private fun observeDirectDebitContract() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // A failure here is swallowed, so the live collection below still starts.
                runCatching { getDirectDebitContract.getCached() }
                getDirectDebitContract.execute().collect { directDebit ->
                    onDirectDebitLoaded(directDebit)
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun observeApplicationState() {
        // drop(1) skips the state already current when observing starts, so only a later return to
        // the foreground triggers a refresh.
        appStateRepository.state
            .drop(1)
            .filter { it == VisibilityState.FOREGROUND }
            .run {
                viewModelScope.launch(ioDispatcher()) {
                    this@run
                        .catch { it.printStackTrace() }
                        .collect {
                            // The refresh runs only after a web redirect. The flag is cleared
                            // first, so later foreground events do nothing until the next
                            // redirect.
                            if (currentState.hasRedirectedToWeb) {
                                applyState { copy(hasRedirectedToWeb = false) }

                                // The refresh runs in its own coroutine, so a slow request does
                                // not hold up the collection of later visibility changes.
                                viewModelScope.launch(ioDispatcher()) {
                                    runCatching { refreshDirectDebitContract() }
                                        .onFailure { it.printStackTrace() }
                                }
                            }
                        }
                }
            }
    }

    private suspend fun refreshDirectDebitContract() {
        // Fetches the remote contract; failures are ignored
        runCatching {
            directDebitContractRepository.getRemoteDirectDebitContract()
        }
    }

    private fun onContractLoaded(loadableData: Resource<Unit>) {
        contractState.value = loadableData
        // Migrating is true only while Loading. Success or Failure clears it.
        setMigrating(loadableData is Loading)
        (loadableData as? Failure)
            ?.title
            ?.let(errorMessageEvents::tryEmit)
    }

    private fun setMigrating(migrating: Boolean) {
        // Does nothing while the contract has no data, for example while it is still Loading.
        val data = currentState.contract.data ?: return
        applyState {
            copy(contract = Success(data.copy(migrating = migrating)))
        }
    }

    fun onDirectDebitLoaded(directDebit: SollafenDirectDebit?) {
        // Keeps the current migrating flag across contract emissions, so a reload during a
        // migration does not re-enable the button.
        val migrating = currentState.contract.data?.migrating ?: false
        val uiModel = ContractUiMapper.toMigrateToInRideContractUiModel(directDebit, migrating)

        if (uiModel != null) {
            applyState {
                copy(contract = Success(uiModel))
            }
        } else {
            // A null model normally closes the screen. After completion it is left alone.
            if (!currentState.isMigrationCompleted) {
                // Contract is null - navigate away
                popScreenEvents.tryEmit(Unit)
            }
        }
    }

    private suspend fun handleContractActionResult(result: RedirectState) {
        when (result) {
            is RedirectState.Redirect -> {
                applyState { markRedirectedToWeb(this) }
                redirectUrlEvents.tryEmit(result.url)
            }

            RedirectState.Completed -> {
                // The migration is marked completed before the refresh. If the contract then maps
                // to null, onDirectDebitLoaded skips the pop and the contract navigation below
                // still happens.
                applyState { markMigrationCompleted(this) }
                refreshDirectDebitContract()
                navigateToContractEvents.tryEmit(Unit)
            }
        }
    }

    fun contractSettingsClicked() {
        navigateToContractEvents.tryEmit(Unit)
    }

    fun migrateClicked() {
        // Ignores repeated taps while a migration request is in flight.
        if (currentState.contract.data?.migrating == true) return

        executeLoadable(
            contractState.value,
            { handleContractActionResult(migrateToInRidePayUseCase.execute()) },
            { loadable -> onContractLoaded(loadable) },
            errorParser,
        )
    }

    private fun markMigrationCompleted(state: State): State =
        state.copy(isMigrationCompleted = true)

    private fun markRedirectedToWeb(state: State): State =
        state.copy(hasRedirectedToWeb = true)

    @Stable
    data class State(
        val contract: Resource<ContractUpgradeData> = Loading,
        val hasRedirectedToWeb: Boolean = false,
        val isMigrationCompleted: Boolean = false,
    )
}
