/*
 * Holds the user's credit as screen state by mirroring the payment-settings stream into
 * State.credit, and asks ActionExecutor for fresh settings once the auth status is past its
 * initial phase. Both start from init. The fetch itself never writes state; results reach State
 * only through the settings flow. The Result of the retries is discarded, so a failed fetch leaves
 * credit as it was.
 */
package credit.charge

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulViewModel
import auth.status.UserDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.domain.entity.CreditInfo

class CreditViewModel(
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val userDataStore: UserDataStore,
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<CreditViewModel.State>(
    CreditViewModel.State(),
    coroutineDispatcherProvider
) {

    init {
        subscribeToCreditDataStore()
        getCredit()
    }

    fun getCredit() {
        launch {
            withContext(ioDispatcher()) {
                // Suspends until the first auth status with isPastInit() true; if none ever
                // arrives, the fetch never runs.
                userDataStore
                    .userAuthStatusStream
                    .filter { it.isPastInit() }
                    .first()
                // Up to 3 attempts, 2 seconds apart; the last failure ends up in the Result.
                runCatching {
                    var counter = 0
                    var error: Exception? = null
                    // Trace: failures on attempts one and two each wait 2000 ms. On the third
                    // failure counter reaches 3 and the exception is rethrown, after about 4
                    // seconds of waiting in all.
                    while (counter < 3) {
                        try {
                            fetchPaymentSettingUseCase.execute()
                            return@runCatching
                        } catch (e: Exception) {
                            error = e
                            counter++
                            if (counter >= 3) throw e
                            delay(2000)
                        }
                    }
                    // The loop exits only through the return or the rethrow, so this line is not
                    // reached.
                    throw error!!
                }
            }
        }
    }

    /**
     * The Job is returned so a caller can cancel the collection; init ignores it.
     */
    fun subscribeToCreditDataStore(): Job {
        return launch {
            getPaymentSettingsUseCase
                .execute()
                .filterNotNull()
                .collect { setting ->
                    applyState {
                        // Null settings are filtered out, so credit stays Idle until the first
                        // real setting. After that, each new setting replaces it with Success.
                        currentState.copy(credit = Success(setting.sollafenCreditInfo))
                    }
                }
        }
    }

    fun paymentUpdated() {
        // Runs on the caller's thread with no retry or auth wait, and any exception goes back to
        // the caller.
        fetchPaymentSettingUseCase.execute()
    }

    data class State(
        val credit: Resource<CreditInfo> = Idle
    )
}
