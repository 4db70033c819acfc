/*
 * Runs the Tara payment view model with real use cases over a recording wallet repository and a
 * gateway repository that always holds token "T1". The test walks the steps in the order the
 * screen needs: accounts load and one is selected, an OTP is sent, the code is entered, and then
 * the purchase is made. Every wallet call and the settings action append to calls, so the final
 * assertion checks both the order of the steps and that each wallet call carried the gateway's
 * token.
 */
package tara.payment

import app.config4.GetAppConfigUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.network2.ErrorType
import app.payment5.TaraAccount
import app.resource.Success
import app.state4.PaymentGatewayRepository
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.ActionExecutor
import tara.wallet.GetTaraAccountsUseCase
import tara.wallet.GetTaraTokenUseCase
import tara.wallet.PurchaseTaraIpgUseCase
import tara.wallet.SendTaraOtpUseCase
import tara.wallet.TaraIpgErrorParser
import tara.wallet.TaraWalletRepository
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.utils.ServerExceptionParser

@RunWith(RobolectricTestRunner::class)
class TaraPaymentViewModelTest {

    /**
     * Filled by the wallet fake and by the settings action, in the order they run.
     */
    private val calls = mutableListOf<String>()

    /**
     * getAccounts returns one account, "1001", which the view model is expected to select, since
     * the OTP entry names it.
     */
    private val wallet = object : TaraWalletRepository {
        override suspend fun register() = Unit
        override suspend fun deactivate() = Unit
        override suspend fun sendOtp(accountNumber: String, token: String): Long = 60L.also { calls += "otp $accountNumber $token" }
        override suspend fun getAccounts(token: String) = listOf(TaraAccount("1001", "Main")).also { calls += "accounts $token" }
        // otpCode is formatted as it is given, so a purchase made without a code would record
        // "null".
        override suspend fun purchaseRequest(token: String, otpCode: String?, accountNumber: String) {
            calls += "purchase $token $otpCode $accountNumber"
        }
        // Throws if reached, since the ride payment path under test never initiates a payment.
        override suspend fun initiatePayment(amount: Long): String = error("not on the ride's path")
    }

    // The ride's change of payment method to Tara keeps its transaction's token here.
    private val payments = object : PaymentGatewayRepository {
        // A fixed value that invalidateToken never clears, so every token lookup in this test
        // yields "T1".
        override val token: String? = "T1"
        override fun invalidateToken() = Unit
        // Both members throw if called; only the token is read here.
        override suspend fun updateRidePaymentMethod(rideId: RideId, paymentMethod: Payment, creditAmountToUse: Long) = error("unused")
        override suspend fun initPayment(paymentInfo: PaymentInfo) = error("unused")
    }

    /**
     * The result of awaitOnMainLooper is dropped, so a wait that times out does not fail by
     * itself; the final assertion catches any missing step.
     */
    private fun await(done: () -> Boolean) { awaitOnMainLooper(done) }

    @Test
    fun theRidePaidByTaraUsesTheTokenOfItsPaymentUpdate() {
        // One token use case is shared by all three wallet use cases, so they all read the same
        // gateway token.
        val token = GetTaraTokenUseCase(payments)
        val viewModel = TaraPaymentViewModel(
            ridePrice = 108_000,
            phoneNumber = null,
            getTaraAccountsUseCase = GetTaraAccountsUseCase(wallet, token),
            sendTaraOtpUseCase = SendTaraOtpUseCase(wallet, token),
            purchaseTaraRequestUseCase = PurchaseTaraIpgUseCase(wallet, token),
            fetchPaymentSetting = object : ActionExecutor {
                // Records "settings"; the test expects it as the last entry, after the purchase.
                override fun execute(errorType: ErrorType) { calls += "settings" }
            },
            taraErrorParser = TaraIpgErrorParser(ServerExceptionParser(Gson())),
            getAppConfigUseCase = object : GetAppConfigUseCase {
                override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(null)
            },
            errorParser = object : ErrorMessageParser {
                override fun parse(throwable: Throwable): String? = throwable.message
            },
            coroutineDispatcherProvider = coroutineDispatcherProvider(),
        )
        // Accounts are fetched without any call from the test, and the "accounts T1" entry comes
        // first in the expected list.
        await { viewModel.currentState.selectedAccount != null }
        viewModel.attemptToSendOtp()
        // Sending the OTP requires the selected account, which is why this waits for the account
        // to be selected first.
        await { "otp 1001 T1" in calls }
        // The code must be set before the purchase, which sends it as otpCode; the expected entry
        // reads "123456".
        viewModel.otpUpdated("123456")
        viewModel.attemptToPurchase()
        await { viewModel.currentState.purchaseState is Success }

        assertEquals(listOf("accounts T1", "otp 1001 T1", "purchase T1 123456 1001", "settings"), calls)
    }
}
