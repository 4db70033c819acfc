/*
 * Drives a direct debit confirmation screen, keeping a State with the confirmation status and the
 * entered code, plus a separate 60-second countdown flow. On creation it starts the countdown and
 * watches the phone number store, restarting the countdown each time a later registration
 * succeeds. Code input goes through confirmationCodeUpdated, which stores at most five characters.
 * sendConfirmationCode sends that code with the phone number and moves confirmationState through
 * Loading to Success or Failure.
 */
package directdebit.confirmation

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.android.ext.getNumericChars
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import directdebit.registration.DirectDebitPhoneNumberStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class DirectDebitConfirmationViewModel private constructor(
    private val phoneNumber: String,
    private val ssn: String,
    private val directDebitPhoneNumberStore: DirectDebitPhoneNumberStore,
    private val confirmDirectDebit: ConfirmDirectDebit,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    @Stable
    data class State(
        val confirmationState: Resource<Unit> = Idle,
        val sendConfirmation: Resource<Unit> = Idle,
        val confirmationCode: String? = null
    ) {
        /**
         * data holds the remaining seconds while a countdown runs and is null in both other
         * states, so callers can read it without matching the subtype.
         */
        sealed class TimerState<out T> {
            abstract val data: T?
            object Idle : TimerState<Nothing>() {
                override val data: Nothing?
                    get() = null
            }

            object Expired : TimerState<Nothing>() {
                override val data: Nothing?
                    get() = null
            }

            data class TimerRunning<T>(override val data: T) : TimerState<T>()
        }
    }

    private var timerJob: Job? = null

    /**
     * Starts as Expired, but init launches the countdown at once, so observers soon see
     * TimerRunning(60).
     */
    private val _timerState = MutableStateFlow<State.TimerState<Int>>(State.TimerState.Expired)

    fun timerState(): StateFlow<State.TimerState<Int>> = _timerState

    init {
        startTimer()
        observePhoneNumberState()
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }
    private fun startTimer() {
        cancelTimer()
        // Writes 60, 59, … 1, waiting one second after each, then Expired, so a full run lasts
        // about 60 seconds; if the job is cancelled during delay, the last running value stays
        // until the next job writes 60.
        timerJob = viewModelScope.launch(ioDispatcher()) {
            try {
                (60 downTo 1).forEach { second ->
                    _timerState.value = State.TimerState.TimerRunning(data = second)
                    delay(1000L)
                }
                _timerState.value = State.TimerState.Expired
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Called only after a later registration succeeds, so each new registration gets a fresh 60
     * seconds.
     */
    private fun restartTimer() {
        cancelTimer()
        startTimer()
    }

    private fun observePhoneNumberState() {
        // Skips the current value and restarts the timer on every later successful registration.
        val flow = directDebitPhoneNumberStore.registrationState().drop(1)
        viewModelScope.launch(ioDispatcher()) {
            // Only Success values restart the countdown; any other emission from the store is
            // ignored.
            flow.filter {
                it is Success
            }.catch { throwable ->
                throwable.printStackTrace()
            }.collect {
                restartTimer()
            }
        }
    }

    fun clearErrors() {
        applyState { state ->
            state.withErrorsCleared()
        }
    }

    fun confirmationCodeUpdated(code: String?) {
        applyState { state ->
            state.withConfirmationCode(code)
        }
    }

    fun sendConfirmationCode() {
        // Sending is a no-op with no code entered or while a request is already Loading, which
        // keeps repeated taps from sending twice.
        val nonNullCode = currentState.confirmationCode ?: return
        if (currentState.confirmationState is Loading) return
        applyState { state ->
            state.withSendingConfirmation()
        }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Uses the code captured before launch, so edits made while the request runs do
                // not change what is sent.
                confirmDirectDebit.execute(phoneNumber, nonNullCode)
            }.onSuccess {
                applyState { state ->
                    state.copy(
                        confirmationState = Success(Unit)
                    )
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                // The parsed message goes into Failure next to the throwable, so the screen gets
                // readable text; clearErrors later resets it.
                applyState { state ->
                    state.copy(
                        confirmationState = Failure(
                            throwable = throwable,
                            message = errorParser.parse(throwable)
                        )
                    )
                }
            }
        }
    }

    /**
     * Only confirmationState is reset; the entered code is kept.
     */
    private fun State.withErrorsCleared(): State = copy(
        confirmationState = confirmationState.clearErrors()
    )

    private fun State.withSendingConfirmation(): State = copy(
        confirmationState = Loading
    )

    /**
     * take(5) keeps at most the first five characters of getNumericChars' result, so a
     * seven-character result such as 1234567 becomes 12345; a null code stays null.
     */
    private fun State.withConfirmationCode(code: String?): State {
        val nonNullCode = code?.getNumericChars()
        val fiveDigits = nonNullCode?.take(5)
        return copy(
            confirmationCode = fiveDigits
        )
    }

}
