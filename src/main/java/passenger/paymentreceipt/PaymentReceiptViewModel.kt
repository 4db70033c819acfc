/*
 * Loads a payment receipt on construction and publishes it through State, which starts as Idle and
 * becomes Success for each receipt the use case emits.
 */
package passenger.paymentreceipt

import app.dispatch.CoroutineDispatcherProvider
import app.payment.receipt.PaymentReceipt
import app.payment.receipt.PaymentReceiptUseCase
import app.architecture.StatefulFlowViewModel
import app.resource.Idle
import app.resource.Resource
import app.resource.Success

internal class PaymentReceiptViewModel(
    private val paymentId: Int?,
    private val getPaymentReceiptUseCase: PaymentReceiptUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<PaymentReceiptViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        // Runs during construction, so the request starts before any caller acts.
        observePaymentReceipt()
    }

    fun observePaymentReceipt() {
        launch {
            execute {
                // paymentId may be null and is passed on unchanged.
                getPaymentReceiptUseCase.execute(paymentId).collectSafely { receipt ->
                    applyState { applyReceipt(receipt) }
                }
            }
        }
    }

    data class State(
        val paymentReceipt: Resource<PaymentReceipt> = Idle
    )

    /**
     * Each emitted receipt replaces the previous one.
     */
    private fun State.applyReceipt(receipt: PaymentReceipt): State =
        copy(
            paymentReceipt = Success(receipt)
        )
}
