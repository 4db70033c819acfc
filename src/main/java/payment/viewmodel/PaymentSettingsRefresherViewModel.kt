/*
 * Fetches payment settings once on the IO dispatcher and only prints any failure to the stack
 * trace. Its state is a constant Unit.
 */
package payment.viewmodel

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.launch
import payment.directdebit.ActionExecutor

class PaymentSettingsRefresherViewModel(
    private val fetchPaymentSettingsUseCase: ActionExecutor,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {
    fun refresh() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The inner failure is rethrown by getOrThrow, so the outer runCatching catches it
                // and prints it.
                runCatching {
                    fetchPaymentSettingsUseCase.execute()
                }.getOrThrow()
            }.onFailure { it.printStackTrace() }
        }
    }
}
