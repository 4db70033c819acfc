/*
 * Checks that WalletTransactionsViewModel loads the first page of transactions for its filter, and
 * reloads from page one when the filter changes. A recording TransactionRepository fake logs every
 * (filter, page, limit) request. It returns one item whose label names the filter and page, so the
 * shown list reveals which request produced it. The pending-transactions and config dependencies
 * are reflection proxies: the pending one throws on any call, and the config one returns a flow
 * holding null. Tests wait with awaitLoaded until the state holds transaction data.
 */
package app.bnplsettings

import app.bnplsettings.WalletTransactionsViewModel.State.TransactionFilter
import app.bnpl.ui.TransactionUiModel
import app.config4.GetAppConfigUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.payment.wallet.TransactionItem
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.domain.entity.TimeEpoch
import wallet.repository.PendingTransactionRepository
import wallet.repository.TransactionRepository
import wallet.usecase.PendingTransactionsUseCase
import app.payment.wallet.TransactionFilter as TransactionFilterType

@RunWith(RobolectricTestRunner::class)
class WalletTransactionsViewModelTest {

    /**
     * Ordered log of every getTransactions call. It is fresh in each test because JUnit builds a
     * new instance for every test method.
     */
    private val requests = mutableListOf<Triple<TransactionFilterType, Int, Int>>()
    private val at = TimeEpoch(1_700_000_000_000L)

    private val repository = object : TransactionRepository {
        override suspend fun getTransactions(filter: TransactionFilterType, page: Int, limit: Int): List<TransactionItem> {
            requests += Triple(filter, page, limit)
            // The label gives, for example, "Credit ride p1" for the Credit filter's first page.
            // The amount and time are fixed.
            return listOf(TransactionItem("$filter ride p$page", 52_000L, "ride", at))
        }
    }

    /**
     * Every method invoked on this proxy throws UnsupportedOperationException carrying the
     * method's name.
     */
    private val pending = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PendingTransactionRepository::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as PendingTransactionRepository

    /**
     * Every method, whatever its name, returns a MutableStateFlow holding null.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GetAppConfigUseCase::class.java)) { _, _, _ ->
        MutableStateFlow(null)
    } as GetAppConfigUseCase

    private fun WalletTransactionsViewModel.awaitLoaded() {
        awaitOnMainLooper { currentState.transactions.data != null }
    }

    private fun viewModel(filter: TransactionFilter?) = WalletTransactionsViewModel(
        filter, ErrorMessageParser { it.message }, repository, PendingTransactionsUseCase(pending), config,
        coroutineDispatcherProvider(),
    )

    @Test
    fun firstPageOfTheChosenFilterIsListed() {
        val viewModel = viewModel(TransactionFilter.Credit)
        viewModel.awaitLoaded()

        // There is one request: the Credit filter, page 1, limit 10. Afterwards the stored page
        // has advanced to 2 and loading is over.
        assertEquals(listOf(Triple(TransactionFilterType.Credit, 1, 10)), requests)
        assertEquals(listOf(TransactionUiModel("Credit ride p1", "ride", 52_000L, at)), viewModel.currentState.transactions.data)
        assertEquals(2, viewModel.currentState.transactions.page)
        assertEquals(false, viewModel.currentState.isLoading)
    }

    @Test
    fun switchingFilterReplacesTheListFromPageOne() {
        // A null filter ends up as the All filter in the first request, as the assertion below
        // shows.
        val viewModel = viewModel(null)
        viewModel.awaitLoaded()

        viewModel.filterSelected(TransactionFilter.Debit)
        viewModel.awaitLoaded()

        assertEquals(listOf(TransactionFilterType.All to 1, TransactionFilterType.Debit to 1), requests.map { it.first to it.second })
        // The list holds only the Debit item, so the switch replaced the All result instead of
        // appending to it.
        assertEquals(listOf("Debit ride p1"), viewModel.currentState.transactions.data!!.map { it.label })
    }
}
