/*
 * Drives the pay-later home screen by keeping one immutable State that every coroutine updates
 * through applyState. On creation it fetches payment settings, then starts collectors for provider
 * config, contract info and reminders. Cancel and pay-debt actions set their result to
 * LoadingState, run on the IO dispatcher, and end in LoadedState or an ErrorDestination with a
 * parsed message, which clearedState later resets. The calls paymentOpened, onStop and onResume
 * act as a small flag machine that refreshes settings and reminders after the user leaves for a
 * payment page and returns.
 */
package bnpl.registration

import bnpl.CancelBNPLContract
import bnpl.GetBNPLInfoUseCase
import bnpl.GetProviderConfig
import bnpl.ReminderInfoFlowUseCase
import app.error.ErrorParser
import app.dispatch.DispatcherProvider
import app.service.type.RefreshBNPLReminderUseCase
import payment.FetchPaymentSettingUseCase
import debt.PayBNPLDebtUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import app.basevm.BaseViewModel2
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder
import uistate.Destination
import uistate.EmptyState
import uistate.ErrorDestination
import uistate.LoadedState
import uistate.LoadingState

class BNPLHomeViewModel(
    private val getBNPLInfoUseCase: GetBNPLInfoUseCase,
    private val getProviderConfig: GetProviderConfig,
    private val reminderInfoFlowUseCase: ReminderInfoFlowUseCase,
    private val cancelBNPLContract: CancelBNPLContract,
    private val payBNPLDebtUseCase: PayBNPLDebtUseCase,
    private val refreshBNPLReminderUseCase: RefreshBNPLReminderUseCase,
    private val fetchPaymentSettingUseCase: FetchPaymentSettingUseCase,
    private val errorParser: ErrorParser,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel2<BNPLHomeViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Set by paymentOpened and cleared only after a successful reminder refresh in onResume.
     */
    private var isPaymentOpened: Boolean = false
    /**
     * Becomes true only through onStop while a payment is open, so a resume with no stop before it
     * does nothing.
     */
    private var wasStopped: Boolean = false

    /**
     * Holds the refresh coroutine so that repeated onResume calls start no second refresh while
     * one is still running.
     */
    private var resumeJob: Job? = null

    private var paymentOpenCount: Int = 0

    /**
     * Each call below launches its own coroutine, so none waits for another, and their results can
     * reach State in any order.
     */
    init {
        fetchPaymentSettingUseCase.execute()
        observeProviderConfig()
        getBNPLInfo()
        getReminderInfo()
    }

    fun getTACLink(): String = "https://company.example/terms/bnpl"

    fun cancelContract() {
        // Setting LoadingState before the launch lets the screen show progress at once.
        applyState { copy(cancelContract = LoadingState) }
        launch {
            withContext(ioDispatcher()) {
                kotlin.runCatching {
                    cancelBNPLContract()
                }.onSuccess {
                    applyState { copy(cancelContract = LoadedState(Unit)) }
                }.onFailure {
                    applyState {
                        copy(
                            cancelContract = ErrorDestination(
                                it,
                                message = errorParser.parse(it)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets only the two one-shot action results, while the loaded contract, config, penalty and
     * reminders stay.
     */
    fun clearedState() {
        applyState {
            copy(
                cancelContract = EmptyState,
                payDebt = EmptyState
            )
        }
    }

    fun getBNPLInfo() {
        applyState { copy(bnplContract = LoadingState) }
        launch {
            withContext(ioDispatcher()) {
                getBNPLInfoUseCase.execute().collect {
                    // Emissions with a null contract are skipped, so bnplContract keeps its
                    // previous value, which is LoadingState until a contract arrives.
                    it.contract?.let { contract ->
                        applyState {
                            copy(
                                bnplContract = LoadedState(contract),
                                penalty = it.contract?.penalty
                            )
                        }
                    }
                }
            }
        }
    }

    fun getReminderInfo() {
        launch {
            withContext(ioDispatcher()) {
                // The first error ends this collection without changing State.
                kotlin.runCatching {
                    reminderInfoFlowUseCase.execute().collect {
                        applyState { copy(reminderData = it) }
                    }
                }
            }
        }
    }

    private fun observeProviderConfig() {
        launch {
            withContext(ioDispatcher()) {
                // Null configs are dropped, so providerConfig is never reset to null once it is
                // set.
                getProviderConfig().filterNotNull().collect {
                    applyState { copy(providerConfig = it) }
                }
            }
        }
    }

    // Refreshes payment data once the user comes back from an opened payment page.
    fun onResume() {
        // For example, paymentOpened, then onStop, then onResume launches a refresh. paymentOpened
        // followed by onResume alone does nothing, and a resume while a refresh is still active is
        // skipped.
        if (isPaymentOpened && wasStopped && (resumeJob == null || resumeJob?.isActive == false)) {
            val openCount = paymentOpenCount
            resumeJob = launch {
                val result = withContext(ioDispatcher()) {
                    fetchPaymentSettingUseCase.execute()
                    refreshBNPLReminderUseCase.execute()
                }
                // On failure both flags stay set, so the next onResume tries the refresh again. An
                // opening made during the refresh is kept.
                if (result.isSuccess && openCount == paymentOpenCount) {
                    isPaymentOpened = false
                    wasStopped = false
                }
            }
        }
    }

    fun onStop() {
        // A stop with no payment open is ignored.
        if (isPaymentOpened) {
            wasStopped = true
        }
    }

    fun payDebt() {
        applyState { copy(payDebt = LoadingState) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    payBNPLDebtUseCase()
                }.onSuccess {
                    applyState { copy(payDebt = LoadedState(it)) }
                }.onFailure {
                    applyState { copy(payDebt = ErrorDestination(it, errorParser.parse(it))) }
                }
            }
        }
    }

    fun paymentOpened() {
        paymentOpenCount++
        isPaymentOpened = true
        // Clearing wasStopped means a stop that came before this call does not count toward the
        // next resume.
        wasStopped = false
    }

    /**
     * Each Destination moves from EmptyState to LoadingState and then to LoadedState or
     * ErrorDestination.
     */
    data class State(
        val bnplContract: Destination<Contract> = EmptyState,
        val providerConfig: ProviderInfo? = null,
        val penalty: Penalty? = null,
        val reminderData: Reminder? = null,
        val cancelContract: Destination<Unit> = EmptyState,
        val payDebt: Destination<String> = EmptyState
    )
}
