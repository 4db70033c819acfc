/*
 * Drives ChargeMethodsViewModel against an in-memory ChargeMethodsApi fake, wrapped by the real
 * ChargeMethodRepositoryImpl, so both use cases run their own code down to the fake server. Each
 * test builds a fresh view model and calls startChargeFlow with an amount. It then pumps the main
 * looper until a state field (the toast, the methods sheet or the navigation URL) has a value. The
 * charges list records every charge request the fake receives, so a test can check that nothing
 * was charged below the minimum, or that the chosen method was charged with the flow's amount.
 */
package app.bnplsettings

import announcement.ChargeMethodRepositoryImpl
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StringResource
import app.testing.awaitOnMainLooper
import app.visibility.AppStateRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.FetchPaymentSettingUseCase
import payment2.MessageSeverity
import ride.mapping2.GetRideUseCase
import taxi.tap30.api.ChargeMethodsApi
import taxi.tap30.api.paymentsettings.ChargeMethodDto
import taxi.tap30.api.paymentsettings.ChargeWalletRequestDto
import taxi.tap30.api.paymentsettings.ChargeWalletResponseDto
import taxi.tap30.api.paymentsettings.ChargeMethodsResponseDto
import wallet.usecase.ChargeUseCase
import wallet.usecase.ChargeMethodsUseCase

@RunWith(RobolectricTestRunner::class)
class ChargeMethodsViewModelTest {

    /**
     * Records each request passed to the fake charge call. JUnit creates a new test instance for
     * each test method, so the list starts empty in every test.
     */
    private val charges = mutableListOf<ChargeWalletRequestDto>()

    // The server's part: under 10,000 it answers with a message instead of methods; a card charge goes to the gateway.
    private val api = object : ChargeMethodsApi {
        // The check is strict: 9,999 gets the Action message, while exactly 10,000 already gets
        // the method list. The 5,000 test lands in the first branch and the 50,000 test in the
        // second.
        override suspend fun getChargeMethods(platform: String, business: String, amount: Int): ChargeMethodsResponseDto =
            if (amount < 10_000) ChargeMethodsResponseDto.Action(ChargeWalletResponseDto(message = "The least you can top up is 10000", variant = "Error"))
            else ChargeMethodsResponseDto.Methods(listOf(ChargeMethodDto(type = "GATEWAY", id = "card", title = "Bank card")))

        // Returns the same REDIRECT response whatever the request. The second test expects this
        // URL to reach navigateToUrl.
        override suspend fun charge(request: ChargeWalletRequestDto): ChargeWalletResponseDto {
            charges += request
            return ChargeWalletResponseDto(type = "REDIRECT", url = "http://gateway/pay/1")
        }
    }

    /**
     * Gains one entry for each execute call on the payment-setting fake built in viewModel().
     */
    private val settingsFetches = mutableListOf<Unit>()

    /**
     * Both use cases share one repository over the fake api. The error parser simply returns the
     * throwable's message, and the ride source is a flow holding null.
     */
    private fun viewModel(): ChargeMethodsViewModel {
        val repository = ChargeMethodRepositoryImpl(api)
        return ChargeMethodsViewModel(
            ChargeMethodsUseCase(repository), ChargeUseCase(repository),
            object : FetchPaymentSettingUseCase { override fun execute(include: Set<payment2.WalletItemType>) { settingsFetches += Unit } },
            AppStateRepository(), ErrorMessageParser { it.message }, GetRideUseCase { MutableStateFlow(null) }, coroutineDispatcherProvider(),
        )
    }

    /**
     * Pumps the main looper until value returns non-null, then reads it once more and returns that
     * second read.
     */
    private fun <T> await(value: () -> T?): T? {
        awaitOnMainLooper { value() != null }
        return value()
    }

    @Test
    fun anAmountUnderTheMinimumShowsTheServersMessage() {
        val viewModel = viewModel()

        // 5,000 is below the fake's minimum, so the flow should stop at the server's message.
        viewModel.startChargeFlow(5_000)
        val toast = await { viewModel.currentState.chargeToast.getValue() }

        // The server text arrives unchanged as StringResource.Text, paired with the severity for
        // the variant "Error". The operation stays Idle and charge is never called.
        assertEquals(StringResource.Text("The least you can top up is 10000") to MessageSeverity.Error, toast)
        assertEquals(ChargeMethodsViewModel.OperationState.Idle, viewModel.currentState.operationState)
        assertEquals(emptyList<ChargeWalletRequestDto>(), charges)
    }

    @Test
    fun theChosenMethodIsChargedAndTheGatewayPageOpens() {
        val viewModel = viewModel()

        // 50,000 passes the minimum, so the fake returns its one card method.
        viewModel.startChargeFlow(50_000)
        // The sheet is awaited first so that the method list has arrived before
        // chargeSelectedMethod is called.
        await { viewModel.currentState.openMethodsSheet.getValue() }
        viewModel.chargeSelectedMethod()
        val url = await { viewModel.currentState.navigateToUrl.getValue() }

        assertEquals("http://gateway/pay/1", url)
        // Exactly one charge was made, carrying the method's type and id together with the amount
        // given to startChargeFlow.
        assertEquals(listOf(ChargeWalletRequestDto("GATEWAY", "card", 50_000)), charges)
        assertEquals(ChargeMethodsViewModel.OperationState.RedirectedToWeb, viewModel.currentState.operationState)
    }
}
