package app.bnpl.viewmodel

import app.config8.AppConfigRepository
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Success
import app.testing.awaitOnMainLooper
import bnpl.BnplRepository
import bnpl.navigation.BnplDestination.RegistrationDestination
import bnpl.usecase.GetProviderConfig
import bnpl.usecase.RegisterBnplUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.ActionExecutor
import registration.NavigationState
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Recharge

@RunWith(RobolectricTestRunner::class)
class BNPLRegistrationViewModelTest {

    private val sentSsns = mutableListOf<String>()
    private var settingsFetches = 0

    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private fun viewModel(answer: () -> BNPLUserSetting = { throw IllegalStateException("national code does not match the phone number") }) = BNPLRegistrationViewModel(
        skipEducationHint = true,
        getBNPLEducation = fake { _, _ -> flowOf(null) },
        userProfile = fake { name, _ -> if (name == "profileFlow") emptyFlow<Any>() else null },
        registerBNPL = RegisterBnplUseCase(fake<BnplRepository> { name, args ->
            sentSsns += "$name:${args!![0]}"
            answer()
        }, fake<ActionExecutor> { _, _ -> settingsFetches++; null }),
        getProviderConfig = GetProviderConfig(fake<AppConfigRepository> { _, _ -> emptyFlow<Any>() }),
        errorParser = ErrorMessageParser { "refused: ${it.message}" },
        coroutineDispatcherProvider = coroutineDispatcherProvider(),
    )

    private fun await(done: () -> Boolean) { awaitOnMainLooper(done) }

    @Test
    fun activationRegistersTheTypedSsnAndARefusalShowsTheParsedError() {
        val viewModel = viewModel()
        viewModel.navigateToSSNRegistration()
        assertEquals(NavigationState.Navigate(RegistrationDestination.Ssn.route), viewModel.currentState.navigationState)

        viewModel.ssnUpdated("0012345678")
        viewModel.activateCreditOptIn()
        assertEquals(NavigationState.ActivationStarted, viewModel.currentState.navigationState)
        await { viewModel.currentState.registerState is Failure }

        assertEquals(listOf("register:0012345678"), sentSsns)
        assertEquals("refused: national code does not match the phone number", (viewModel.currentState.registerState as Failure).title)
    }

    @Test
    fun anAcceptedRegistrationFetchesThePaymentSettingsTheWalletReads() {
        val contract = Contract(Recharge(null, null, 0L, null, false, false), balance = 500_000L, threshold = 500_000L, debt = 0L,
            dueDate = null, provider = "paylater", penalty = null, providerDetails = Contract.Details("paylater", "PayLater", "", "", null))
        val viewModel = viewModel { BNPLUserSetting("0012345678", false, contract, 7, 500_000L) }
        viewModel.ssnUpdated("0012345678")
        viewModel.activateCreditOptIn()
        await { viewModel.currentState.registerState is Success }

        assertEquals(500_000L, (viewModel.currentState.registerState as Success).data!!.availableCreditAmount)
        assertEquals(1, settingsFetches)
    }

    @Test
    fun anAcceptedRegistrationWithoutAContractShowsAnErrorInsteadOfLoading() {
        val viewModel = viewModel { BNPLUserSetting("0012345678", false, null, 7, 500_000L) }
        viewModel.ssnUpdated("0012345678")
        viewModel.activateCreditOptIn()
        await { viewModel.currentState.registerState is Failure }

        assertTrue(viewModel.currentState.registerState is Failure)
    }
}
