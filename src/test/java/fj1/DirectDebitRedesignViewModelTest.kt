// DirectDebitRedesignViewModel and FetchContractUseCase are internal to the app module; the suppression lets this test reach them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package fj1

import app.config8.AppConfigRepository
import app.contract.ContractRepository
import app.directdebit.DirectDebitRepository
import app.directdebit.domain.FetchContractUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.log.DirectDebitActivationUiResult
import app.log.DirectDebitException
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.testing.awaitOnMainLooper
import app.visibility.AppStateRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.DirectDebitContractRepository
import usecase.ActivateDirectDebitUseCase
import usecase.GetDirectDebitSettingUseCase

/**
 * Each test calls activate, which loads the settings, picks a bank, types a national code and
 * clicks activate, and then checks the resulting state.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitRedesignViewModelTest {

    /**
     * Two banks; getSetting returns this same object on every call.
     */
    private val setting = DirectDebitActivationUiResult(
        tutorial = null,
        banks = listOf(
            DirectDebitActivationUiResult.Bank("melli", "Melli", null, true, null, null),
            DirectDebitActivationUiResult.Bank("saman", "Saman", null, true, null, null),
        ),
    )
    /**
     * Arguments of each initiateContract call, in call order. The test below expects the national
     * code's digits in the first slot and the bank id in the second.
     */
    private val initiated = mutableListOf<Pair<String, String>>()

    /**
     * `initiate` returns the contract URL or throws; the call is recorded before it runs.
     */
    private fun contracts(initiate: () -> String) = object : ContractRepository {
        override suspend fun getSetting() = setting
        override suspend fun initiateContract(customerId: String, callbackUrl: String): String {
            initiated += customerId to callbackUrl
            return initiate()
        }
    }

    /**
     * Stands in for a dependency that should not be touched: any call throws with the method's
     * name.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    private fun DirectDebitRedesignViewModel.await(done: () -> Boolean) {
        awaitOnMainLooper { done() }
    }

    /**
     * Each call builds a new repository and view model, but `initiated` keeps growing across calls
     * within one test.
     */
    private fun activate(initiate: () -> String) = run {
        val repository = contracts(initiate)
        val viewModel = DirectDebitRedesignViewModel(
            GetDirectDebitSettingUseCase(repository), ActivateDirectDebitUseCase(repository),
            FetchContractUseCase(unused<DirectDebitRepository>(), unused<AppConfigRepository>()),
            unused<DirectDebitContractRepository>(), AppStateRepository(),
            ErrorMessageParser { "could not activate: ${it.message}" }, coroutineDispatcherProvider(),
        )
        // The bank can only be chosen once the settings have loaded.
        viewModel.await { viewModel.currentState.setting is Success<*> }
        viewModel.onBankSelected("saman")
        // Typed with a dash and a space. The first test expects "0012345678", so only digits reach
        // the repository.
        viewModel.onNationalCodeChanged("001-234 5678")
        viewModel.onActivateClicked()
        // Waits until activation is no longer Loading, which covers both success and failure.
        viewModel.await { viewModel.currentState.activationData !is Loading }
        // run returns the state as it stands at this point.
        viewModel.currentState
    }

    @Test
    fun activatingWithTheChosenBankOpensTheBankContractPage() {
        val state = activate { "https://bank.example/sign?c=42" }

        // Exactly one contract request, with the digits-only code and the chosen bank's id.
        assertEquals(listOf("0012345678" to "saman"), initiated)
        assertEquals(Success(Unit), state.activationData)
        assertEquals("https://bank.example/sign?c=42", state.redirectUrl)
        // Only the chosen bank, second in the list, ends up selected.
        assertEquals(listOf(false, true), state.setting.data!!.banks.map { it.isSelected })
    }

    @Test
    fun refusedNationalCodeIsShownOnTheFieldAndAnyOtherRefusalAsAMessage() {
        // An error map with an "ssn" entry shows on the national code field, and no general
        // message is set.
        val ssn = activate { throw DirectDebitException("invalid", mapOf("ssn" to "National code does not match"), "rejected", null) }
        assertEquals("National code does not match", ssn.nationalCodeError)
        assertNull(ssn.activationErrorMessage)
        assertTrue(ssn.activationData is Failure<*>)

        // Any other exception goes through the ErrorMessageParser, giving "could not activate:
        // timeout", and no redirect URL is set.
        val other = activate { throw IllegalStateException("timeout") }
        assertEquals("could not activate: timeout", other.activationErrorMessage)
        assertNull(other.redirectUrl)
    }
}
