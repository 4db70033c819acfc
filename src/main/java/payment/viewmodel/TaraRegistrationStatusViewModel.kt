/*
 * Works out whether the user counts as registered for the Tara wallet by combining each non-null
 * payment settings emission with a flag from the app config. The result is stored in State.
 */
package payment.viewmodel

import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import payment.directdebit.GetPaymentSettingsUseCase

class TaraRegistrationStatusViewModel(
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<TaraRegistrationStatusViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        // Collection starts at construction; any further call launches another collector.
        observeRegistrationState()
    }

    fun isTaraWalletEligible(): Boolean {
        // A missing config, taraNordeLor or enable counts as false.
        return getAppConfigUseCase.execute().value?.taraNordeLor?.enable == true
    }

    fun observeRegistrationState() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Null emissions are skipped, so State keeps its last value. A failure ends
                // collection.
                getPaymentSettingsUseCase.execute()
                    .filterNotNull()
                    .collect {
                        applyState {
                            copy(
                                isTaraRegistered = it.taraWalletIsActive || it.taraWalletEligible && isTaraWalletEligible()
                            )
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    data class State(
        val isTaraRegistered: Boolean = false,
    )
}
