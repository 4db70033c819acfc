/*
 * Backs a warning screen that offers to switch the ride's payment to cash. On creation it starts
 * collecting the ride payment state stream and maps each non-null value to a coarse method type in
 * State. The switch button logs a tracker event, then runs the cash update through
 * executeLoadable, which passes each Loadable result to applyPaymentState. That function stores
 * the result in updateState and, on failure with a message, emits the message once through
 * apiFailure.
 */
package ride.payment.switchtocash

import androidx.lifecycle.viewModelScope
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.UpdatePaymentMethodUseCase
import ride.payment.RidePaymentTracker
import ride.payment.method.PaymentMethodState
import ridepayment.PaymentStateUseCase
import app.basevm.BaseViewModel2 as BaseViewModel
import map.state.Loadable
import state.loadable.Uninitialized
import app.extensions.executeLoadable
import taxi.tap30.passenger.domain.entity.PurchaseMethod

class SwitchToCashWarningViewModel(
    private val getRidePaymentStateUseCase: PaymentStateUseCase,
    private val updatePaymentMethod: UpdatePaymentMethodUseCase,
    private val paymentRedesignLogger: RidePaymentTracker,
    private val errorParser: ErrorParser,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<SwitchToCashWarningViewModel.State>(SwitchToCashWarningViewModel.State(), coroutineDispatcherProvider) {

    private val mutableApiFailure = MutableSingleEventFlow<String>()
    val apiFailure = mutableApiFailure.asSingleEventFlow()

    init {
        observeRidePaymentState()
    }

    fun changeToCashButtonClicked() {
        // The click is logged before the request starts, so it is recorded even when the update
        // fails.
        paymentRedesignLogger.changePaymentMethodToCashClicked()
        executeLoadable(
            currentState.updateState,
            {
                updatePaymentMethod.execute(
                    PurchaseMethod.Cash,
                    currentState.passengerShare
                )
            },
            ::applyPaymentState,
            errorParser
        )
    }

    fun dismissClicked() {
        paymentRedesignLogger.cashWarningDismissClicked()
    }


    private fun observeRidePaymentState() {
        viewModelScope.launch(ioDispatcher()) {
            // Any error from the stream ends collection for the rest of the view model's life. The
            // error is only printed, and method keeps its last value.
            try {
                getRidePaymentStateUseCase
                    .execute()
                    .filterNotNull()
                    .collect { paymentState ->
                        applyState { state ->
                            val method = when (paymentState) {
                                is PaymentMethodState.CashState -> State.PaymentMethodType.Cash
                                is PaymentMethodState.WalletState.SollafenWalletState -> State.PaymentMethodType.Debit
                                is PaymentMethodState.WalletState.BnplWalletState -> State.PaymentMethodType.Credit
                            }
                            state.copy(method = method, passengerShare = paymentState.balance)
                        }
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun State.withUpdateState(state: Loadable<Unit>): State = copy(updateState = state)

    private fun applyPaymentState(state: Loadable<Unit>) {
        // The failure is emitted before the state is stored. A failure with a null message still
        // updates updateState but emits nothing.
        state.onFailed { error, message -> emitFailure(error, message) }
        applyState { it.withUpdateState(state) }
    }

    private fun emitFailure(error: Throwable, message: String?) {
        message?.let { mutableApiFailure.tryEmit(it) }
    }

    /**
     * method stays null until the first non-null payment state arrives. updateState stays
     * Uninitialized until a switch is attempted.
     */
    data class State(
        val method: PaymentMethodType? = null,
        val passengerShare: Long = 0,
        val updateState: Loadable<Unit> = Uninitialized
    ) {
        enum class PaymentMethodType {
            Credit, Debit, Cash
        }
    }
}
