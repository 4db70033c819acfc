/*
 * Drives a warning screen that lets a rider switch the ride's payment to cash. On creation it
 * subscribes to the ride payment state and turns each non-null passenger share into the shown
 * method type and amount. A failure there ends observation and is only printed. A button click
 * logs analytics and runs the cash update through executeLoadable, using the current update status
 * and the share amount held in state, so the default 0 is sent if no share has arrived yet. Each
 * update result is stored as updateState, and a failure that carries a message also goes out once
 * through apiFailure.
 */
package app.payment4

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.extensions.executeLoadable
import app.resource.Idle
import app.resource.Resource
import app.payment.model.PassengerShare
import app.payment.model.PassengerShare.Cash as CashShare
import app.payment.model.PassengerShare.DigitalShare.Credit as CreditShare
import app.payment.model.PassengerShare.DigitalShare.Debit as DebitShare
import app.ridepayment.RidePaymentStateUseCase
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.UpdatePaymentMethodUseCase
import ride.payment.analytics.RidePaymentAnalytics
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class SwitchToCashWarningViewModel(
    private val getRidePaymentStateUseCase: RidePaymentStateUseCase,
    private val updatePaymentMethod: UpdatePaymentMethodUseCase,
    private val paymentRedesignLogger: RidePaymentAnalytics,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SwitchToCashWarningViewModel.State>(SwitchToCashWarningViewModel.State(), coroutineDispatcherProvider) {

    data class State(
        val method: PaymentMethodType? = null,
        val passengerShare: Long = 0,
        val updateState: Resource<Unit> = Idle
    ) {
        enum class PaymentMethodType {
            Credit,
            Debit,
            Cash
        }
    }


    /**
     * Writable source behind apiFailure, which exposes it to observers as read-only.
     */
    private val errorMessages = MutableSingleEventFlow<String>()
    val apiFailure = errorMessages.asSingleEventFlow()

    init {
        observeRidePaymentState()
    }

    fun changeToCashButtonClicked() {
        paymentRedesignLogger.changePaymentMethodToCashClicked()
        // The current updateState is handed over so executeLoadable can take the ongoing request
        // into account; the lambda reads passengerShare from the state when it runs.
        executeLoadable<Unit, Unit>(
            currentState.updateState,
            { updatePaymentMethod.execute(PurchaseMethod.Cash, currentState.passengerShare) },
            ::handleUpdateState,
            errorParser
        )
    }

    fun dismissClicked() {
        paymentRedesignLogger.cashWarningDismissClicked()
    }

    private fun observeRidePaymentState() {
        // Collection runs on the IO dispatcher inside viewModelScope, so it ends when the
        // ViewModel is cleared.
        viewModelScope.launch(ioDispatcher()) {
            // Failures while observing are only logged.
            runCatching {
                val collector = RidePaymentStateCollector()
                getRidePaymentStateUseCase.execute()
                    .filterNotNull()
                    .collect(collector)
            }.onFailure { throwable ->
                throwable.printStackTrace()
            }
        }
    }

    /**
     * The throwable is not used; a failure with a null message emits nothing.
     */
    private fun emitErrorMessage(throwable: Throwable, errorMessage: String?) {
        if (errorMessage != null) {
            errorMessages.tryEmit(errorMessage)
        }
    }

    private fun handleUpdateState(updateStateResult: Resource<Unit>) {
        updateStateResult.onFailed { throwable, errorMessage ->
            emitErrorMessage(throwable, errorMessage)
        }
        // The result is stored whatever its outcome, after any error message was emitted.
        applyState(withUpdateState(updateStateResult))
    }

    private inner class RidePaymentStateCollector : FlowCollector<PassengerShare> {

        /**
         * Each share becomes a reducer that is applied to the latest state, so fields it does not
         * touch keep their values.
         */
        override suspend fun emit(value: PassengerShare) {
            applyState(PaymentStateReducer(value))
        }

    }

    private class PaymentStateReducer(
        private val passengerShare: PassengerShare
    ) : (State) -> State {
        override fun invoke(cuttrentState: State): State {
            val method = when (passengerShare) {
                is CreditShare -> State.PaymentMethodType.Credit
                is CashShare -> State.PaymentMethodType.Cash
                is DebitShare -> State.PaymentMethodType.Debit
            }
            // Example: a Debit share of 25000 yields method Debit and passengerShare 25000, and
            // updateState is left as it was.
            return cuttrentState.copy(method = method, passengerShare = passengerShare.passengerShare)
        }
    }

}

/**
 * Builds a reducer that replaces only updateState, so method and amount stay as they are.
 */
private fun withUpdateState(updateState: Resource<Unit>) =
    { currentState: SwitchToCashWarningViewModel.State -> currentState.copy(updateState = updateState) }
