// DirectDebitContractViewModel and NoticeApiCallUseCase are internal to the app module: the suppression lets this test build
// them, and the view model's own members (not resolvable from here) are reached by reflection.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package directdebit.viewmodel

import app.config8.AppConfigRepository
import app.directdebit.DirectDebitRepository
import app.directdebit.domain.NoticeApiCallUseCase
import app.directdebit.domain.UpdateAutoRidePayUseCase
import app.directdebit.domain.UpdateContractStatusUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.SingleEventFlow
import app.architecture.StatefulFlowViewModel
import app.resource.Resource
import app.resource.Success
import app.testing.awaitOnMainLooper
import app.visibility.AppStateRepository
import directdebit.model.DirectDebitContract
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.GetDirectDebitContractUseCase
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tap30.passenger.domain.entity.DirectDebitUserData
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Each test builds the contract view model over two fakes. One is a contract repository whose
 * remote fetch reflects the latest auto ride pay request. The other is a direct-debit repository
 * proxy that accepts only updateAutoRidePay.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitContractViewModelTest {

    /**
     * Only autoRidePayEnabled varies. The Inactive status, bank name, expiry and auto charge
     * amount reappear in loadedContract as Deactivated, the same name, the same epoch and a charge
     * of 200_000.
     */
    private fun userData(autoRidePay: Boolean) = DirectDebitUserData(
        SollafenDirectDebit(
            bank = Bank("b1", "Melli", "icon", true), expirationDate = TimeEpoch(1_800_000_000_000L),
            status = SollafenDirectDebit.Status.Inactive, maxDailyTransactionCount = MaxDailyTransactionCount(10, true),
            maxTransactionAmount = MaxTransactionAmount(500_000, true), autoCharge = AutoCharge(true, 200_000),
            duration = ContractDuration("d1", "1 year", true, true), userId = 7, autoRidePayEnabled = autoRidePay,
        )
    )

    /**
     * Starts with auto ride pay off; the cached read and the contract flow both come from here.
     */
    private val contractData = MutableStateFlow<DirectDebitUserData?>(userData(autoRidePay = false))
    /**
     * Holds every value passed to updateAutoRidePay. Each value is recorded before the test's
     * callback runs, so a request whose update throws is still listed.
     */
    private val autoRidePayRequests = mutableListOf<Boolean>()

    private val contracts = object : DirectDebitContractRepository {
        override suspend fun getCachedDirectDebitContract() = contractData.value!!
        override fun getDirectDebitContractFLow(): StateFlow<DirectDebitUserData?> = contractData
        // Builds the contract from the last request and publishes it to the flow, so a fetch after
        // switching on returns auto ride pay on. last() throws if nothing has been requested yet.
        override suspend fun getRemoteDirectDebitContract() = userData(autoRidePay = autoRidePayRequests.last()).also { contractData.value = it }
    }

    private fun directDebit(updateAutoRidePay: (Boolean) -> Unit) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DirectDebitRepository::class.java)) { _, method, args ->
            if (method.name != "updateAutoRidePay") throw UnsupportedOperationException(method.name)
            // The callback decides the update's outcome: a callback that throws makes the update
            // fail.
            updateAutoRidePay((args[0] as Boolean).also { autoRidePayRequests += it })
        } as DirectDebitRepository

    /**
     * Throws on any call, so the paths these tests take must not read the app config.
     */
    private val appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepository::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as AppConfigRepository

    private fun contractViewModel(updateAutoRidePay: (Boolean) -> Unit): StatefulFlowViewModel<*> {
        val repository = directDebit(updateAutoRidePay)
        // Real use cases are wrapped around the fakes, and the error parser prefixes the
        // exception's message so the assertion can recognise it.
        return DirectDebitContractViewModel(
            GetDirectDebitContractUseCase(contracts), UpdateContractStatusUseCase(repository, appConfig),
            UpdateAutoRidePayUseCase(repository), NoticeApiCallUseCase(repository), contracts, AppStateRepository(),
            ErrorMessageParser { "could not update: ${it.message}" }, coroutineDispatcherProvider(),
        )
    }

    /**
     * contract and autoRidePayLoading read the state's getters by reflection, since the state type
     * cannot be named here.
     */
    private fun StatefulFlowViewModel<*>.contract() = currentState!!.let { it.javaClass.getMethod("getContract").invoke(it) } as Resource<*>
    private fun StatefulFlowViewModel<*>.autoRidePayLoading() = currentState!!.let { it.javaClass.getMethod("getAutoRidePayLoading").invoke(it) } as Boolean
    /**
     * Reads the current value of the error event flow, which is null while no error has been
     * emitted.
     */
    private fun StatefulFlowViewModel<*>.errorMessage() = (javaClass.getMethod("getErrorMessageFlow").invoke(this) as SingleEventFlow<*>).getValue()
    /**
     * Invokes the no-argument switch handler. Starting from off, the tests expect it to request
     * true.
     */
    private fun StatefulFlowViewModel<*>.switchAutoRidePay() { javaClass.getMethod("autoRidePaySwitchChanged").invoke(this) }

    /**
     * The wait's result is ignored, so the assertions that follow are what fail on a timeout.
     */
    private fun StatefulFlowViewModel<*>.await(done: StatefulFlowViewModel<*>.() -> Boolean) {
        awaitOnMainLooper { done() }
    }

    /**
     * userData(false) as the view model is expected to show it.
     */
    private val loadedContract = DirectDebitContract(
        DirectDebitContract.State.Deactivated, "Melli", 1_800_000_000_000L, false, DirectDebitContract.ContractCharge(200_000L), null,
    )

    @Test
    fun contractIsShownAndTurningOnAutoRidePayShowsTheRefreshedContract() {
        val viewModel = contractViewModel { }
        // Asserted without waiting, so the initial contract is expected to be loaded by the time
        // the constructor returns.
        assertEquals(Success(loadedContract), viewModel.contract())

        viewModel.switchAutoRidePay()
        // Waits until the refreshed contract is shown and loading has ended.
        viewModel.await { (contract().data as DirectDebitContract?)?.autoRidePay == true && !autoRidePayLoading() }

        assertEquals(listOf(true), autoRidePayRequests)
        // The refreshed contract differs only in autoRidePay, which comes from the remote fetch
        // made after the update.
        assertEquals(Success(loadedContract.copy(autoRidePay = true)), viewModel.contract())
        assertFalse(viewModel.autoRidePayLoading())
    }

    @Test
    fun failedAutoRidePayUpdateShowsTheParsedErrorAndKeepsTheContract() {
        // The update callback throws, so the request for true is recorded but the update fails.
        val viewModel = contractViewModel { throw IllegalStateException("bank unavailable") }

        viewModel.switchAutoRidePay()
        viewModel.await { errorMessage() != null && !autoRidePayLoading() }

        assertEquals("could not update: bank unavailable", viewModel.errorMessage())
        // The contract keeps auto ride pay off, as it was first loaded.
        assertEquals(Success(loadedContract), viewModel.contract())
        assertFalse(viewModel.autoRidePayLoading())
    }
}
