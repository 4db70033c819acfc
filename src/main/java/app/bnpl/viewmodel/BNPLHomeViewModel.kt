/*
 * Holds the state of a BNPL home screen and fills it from several use cases, each run in its own
 * coroutine on the IO dispatcher. Construction starts three long-lived collectors (provider
 * config, contract info and reminder), and each emission is copied into the single State through
 * applyState. Cancelling the contract and paying the debt are one-shot actions whose Loading,
 * Success or Failure results stay in State until clearedState resets them. A payment round trip is
 * tracked through private flags: paymentOpened, then onPause, then onResume triggers one refresh
 * of payment settings and reminder.
 */
package app.bnpl.viewmodel

import bnpl.usecase.CancelBNPLContract
import bnpl.usecase.GetBNPLInfoUseCase
import bnpl.usecase.GetProviderConfig
import bnpl.usecase.ObserveReminderInfoUseCase
import app.activation.DebtPaymentUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.service.RefreshBNPLReminderUseCase
import app.architecture.StatefulViewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import payment.directdebit.ActionExecutor
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder

class BNPLHomeViewModel(
    private val getBNPLInfoUseCase: GetBNPLInfoUseCase,
    private val getProviderConfig: GetProviderConfig,
    private val reminderInfoFlowUseCase: ObserveReminderInfoUseCase,
    private val cancelBNPLContract: CancelBNPLContract,
    private val payBNPLDebtUseCase: DebtPaymentUseCase,
    private val refreshBNPLReminderUseCase: RefreshBNPLReminderUseCase,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) :
    StatefulViewModel<BNPLHomeViewModel.State>(
        State(), coroutineDispatcherProvider
    ) {

    /**
     * The flags declared below are initialized only after this block runs; this is harmless
     * because the collectors started here never read them.
     */
    init {
        observeProviderConfig()
        fetchBnplInfo()
        fetchReminderInfo()
    }

    private var paymentSheetOpened: Boolean = false

    private var returnedFromPayment: Boolean = false

    private var resumeJob: Job? = null

    private var paymentOpenCount: Int = 0

    fun cancelContract() {
        applyState {
            copy(
                cancelContract = Loading
            )
        }
        // A failure is turned into Failure with the parser's message, so the UI reads both the
        // error and its text from the same state field.
        launch {
            withContext(ioDispatcher()) {
                runCatching { cancelBNPLContract() }
                    .onSuccess {
                        applyState {
                            copy(cancelContract = Success(Unit))
                        }
                    }
                    .onFailure {
                        applyState {
                            copy(cancelContract = Failure(it, errorParser.parse(it)))
                        }
                    }

            }
        }
    }

    /**
     * Resets only the two one-shot results, so a Success or Failure already handled is not handled
     * again; contract, config, penalty and reminder are kept.
     */
    fun clearedState() {
        applyState {
            copy(cancelContract = Idle, payDebt = Idle)
        }
    }

    fun getTACLink() = "https://terms.example/terms/bnpl"

    fun fetchBnplInfo() {
        applyState {
            copy(bnplContract = Loading)
        }
        launch {
            withContext(ioDispatcher()) {
                // Emissions with a null setting or contract are skipped, so bnplContract stays
                // Loading until a contract arrives. The penalty always comes from the same
                // contract.
                getBNPLInfoUseCase.execute().collect { setting ->
                    setting?.contract?.let { contract ->
                        applyState {
                            copy(
                                bnplContract = Success(contract),
                                penalty = setting?.contract?.penalty
                            )
                        }
                    }
                }
            }
        }
    }

    fun fetchReminderInfo() {
        launch {
            withContext(ioDispatcher()) {
                // An exception from the flow ends collection quietly, and reminderData keeps its
                // last value; calling this again starts a new collector.
                runCatching {
                    reminderInfoFlowUseCase.execute()
                        .collect { reminderInfo ->
                            applyState {
                                copy(reminderData = reminderInfo)
                            }
                        }
                }
            }
        }
    }

    fun observeProviderConfig() {
        launch {
            withContext(ioDispatcher()) {
                // Null configs are dropped, so a null emission never clears a config already
                // shown.
                getProviderConfig()
                    .filterNotNull()
                    .collect { providerConfig ->
                        applyState {
                            copy(providerConfig = providerConfig)
                        }
                    }
            }
        }
    }

    fun onPause() {
        // A pause counts as leaving for payment only after paymentOpened, so ordinary pauses never
        // trigger the refresh in onResume.
        if (paymentSheetOpened) {
            returnedFromPayment = true
        }
    }

    // After coming back from the payment screen, refresh the payment settings and the reminder once (unless a refresh is still running).
    fun onResume() {
        if (paymentSheetOpened && returnedFromPayment) {
            if (resumeJob?.isActive != true) {
                val openCount = paymentOpenCount
                resumeJob = launch {
                    // The block's value, and so result, is that of the reminder refresh alone; the
                    // payment setting call's outcome does not affect the check below.
                    val result = withContext(ioDispatcher()) {
                        fetchPaymentSettingUseCase.execute()
                        refreshBNPLReminderUseCase.execute()
                    }
                    // The flags are cleared only on success, so a failed refresh is tried
                    // again on the next resume. An opening made during the refresh is kept.
                    if (result.isSuccess && openCount == paymentOpenCount) {
                        paymentSheetOpened = false
                        returnedFromPayment = false
                    }
                }
            }
        }
    }

    fun payDebt() {
        applyState {
            copy(payDebt = Loading)
        }
        launch {
            withContext(ioDispatcher()) {
                runCatching { payBNPLDebtUseCase() }
                    .onSuccess {
                        applyState {
                            copy(payDebt = Success(it))
                        }
                    }
                    .onFailure {
                        applyState {
                            copy(payDebt = Failure(it, errorParser.parse(it)))
                        }
                    }
            }
        }
    }

    fun paymentOpened() {
        // Clearing returnedFromPayment means a pause that happened before this opening does not
        // count as the return.
        paymentOpenCount++
        paymentSheetOpened = true
        returnedFromPayment = false
    }

    /**
     * Every field starts as Idle or null, so the screen has an empty state before any use case
     * emits.
     */
    data class State(
        val bnplContract: Resource<Contract> = Idle,
        val providerConfig: ProviderInfo? = null,
        val penalty: Penalty? = null,
        val reminderData: Reminder? = null,
        val cancelContract: Resource<Unit> = Idle,
        val payDebt: Resource<String> = Idle,
    )
}
