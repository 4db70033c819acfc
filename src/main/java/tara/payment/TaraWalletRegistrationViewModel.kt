/*
 * Holds the wallet-registration screen state: it reads the user's phone number once at
 * construction, and on register runs the registration and then a payment-setting refresh on the IO
 * dispatcher, publishing progress as a Resource in State. clearedState sets registerState back to
 * Idle.
 */
package tara.payment

import account3.ProfileSource
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.directdebit.ActionExecutor
import tara.wallet.RegisterTaraWalletUseCase

class TaraWalletRegistrationViewModel(
    private val registerTaraWallet: RegisterTaraWalletUseCase,
    private val getUserProfile: ProfileSource,
    private val fetchPaymentSetting: ActionExecutor,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<TaraWalletRegistrationViewModel.State>(initialState = State(), coroutineDispatcherProvider) {

    data class State(
        val phoneNumber: String = "",
        val registerState: Resource<Unit> = Idle
    )

    init { loadPhoneNumber() }

    private fun State.withPhoneNumber(): State  {
        // A missing profile or a null phone number leaves phoneNumber as an empty string.
        return copy(phoneNumber = getUserProfile.invoke()?.phoneNumber.orEmpty())
    }

    private fun State.clearRegisterState(): State {
        return copy(registerState = Idle)
    }

    fun clearedState() {
        applyState { clearRegisterState() }
    }

    private fun loadPhoneNumber() {
        applyState { withPhoneNumber() }
    }

    fun getTACLink(): String {
        return "https://app.example/terms/tara-wallet"
    }

    fun registerClicked() {
        // A click that arrives while a registration is still Loading is ignored, so the use case
        // does not run twice.
        if (currentState.registerState is Loading) return
        launch {
            applyState { copy(registerState = Loading) }
            withContext(ioDispatcher()) {
                runCatching {
                    registerTaraWallet.execute()
                }.onSuccess {
                    // Any failure of the settings refresh is discarded, so the state still becomes
                    // Success.
                    runCatching { fetchPaymentSetting.execute() }
                    applyState { copy(registerState = Success(Unit)) }
                }.onFailure { reason ->
                    applyState { copy(registerState = Failure(reason, errorParser.parse(reason))) }
                }
            }
        }
    }

}
