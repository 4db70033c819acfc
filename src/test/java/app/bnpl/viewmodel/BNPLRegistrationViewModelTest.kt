package app.bnpl.viewmodel

import app.config8.AppConfigRepository
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.testing.awaitOnMainLooper
import bnpl.BnplRepository
import bnpl.navigation.BnplDestination.RegistrationDestination
import bnpl.usecase.GetProviderConfig
import bnpl.usecase.RegisterBnplUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.NavigationState

@RunWith(RobolectricTestRunner::class)
class BNPLRegistrationViewModelTest {

    private val sentSsns = mutableListOf<String>()

    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private fun viewModel() = BNPLRegistrationViewModel(
        skipEducationHint = true,
        getBNPLEducation = fake { _, _ -> flowOf(null) },
        userProfile = fake { name, _ -> if (name == "profileFlow") emptyFlow<Any>() else null },
        registerBNPL = RegisterBnplUseCase(fake<BnplRepository> { name, args ->
            sentSsns += "$name:${args!![0]}"
            throw IllegalStateException("national code does not match the phone number")
        }),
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
}
