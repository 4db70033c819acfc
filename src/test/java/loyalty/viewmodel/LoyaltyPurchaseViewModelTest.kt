// LoyaltyPurchaseViewModel is internal to the app module; the suppression lets this test reach it directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package loyalty.viewmodel

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.purchase.PurchaseError
import app.purchase.PurchaseLoading
import app.testing.awaitOnMainLooper
import datastore.LoyaltyStore
import java.lang.reflect.Proxy
import loyalty.LoyaltyRepository
import loyalty.usecase.GetOldLoyaltyUseCase
import loyalty.usecase.SetLoyaltyDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.common.platform.TransactionId

@RunWith(RobolectricTestRunner::class)
class LoyaltyPurchaseViewModelTest {

    /**
     * Item ids passed to getTransactionId, in call order. The count shows how many reservations
     * were made.
     */
    private val reserved = mutableListOf<String>()
    /**
     * Transaction ids passed to finalizePurchase, recorded before the fake throws.
     */
    private val finalized = mutableListOf<TransactionId>()

    /**
     * reserve decides what getTransactionId returns or throws. The item id is added to reserved
     * before reserve runs, so even a failing reservation is recorded.
     */
    private fun repository(reserve: (String) -> TransactionId) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoyaltyRepository::class.java)) { _, method, args ->
            when (method.name) {
                "getTransactionId" -> reserve((args[0] as String).also { reserved += it })
                "finalizePurchase" -> {
                    finalized += args[0] as TransactionId
                    // Every finalize fails, so with this fake a purchase can never succeed. That
                    // failure is the PurchaseError the retry test inspects.
                    throw IllegalStateException("purchase rejected")
                }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as LoyaltyRepository

    /**
     * Returns null for every LoyaltyStore call. It only fills SetLoyaltyDataUseCase's dependency.
     */
    private val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoyaltyStore::class.java)) { _, _, _ -> null } as LoyaltyStore

    /**
     * The parser prefixes the throwable's message with "cannot buy: ", which the first test
     * expects.
     */
    private fun viewModel(repository: LoyaltyRepository) = LoyaltyPurchaseViewModel(
        repository, GetOldLoyaltyUseCase(repository, SetLoyaltyDataUseCase(store)),
        ErrorMessageParser { "cannot buy: ${it.message}" }, coroutineDispatcherProvider(),
    )

    /**
     * The wait stops on any non-null value that is not PurchaseLoading. A success or any other
     * state then fails the cast to PurchaseError.
     */
    private fun LoyaltyPurchaseViewModel.purchase(itemId: String): PurchaseError<*> {
        purchaseItem(itemId)
        awaitOnMainLooper { purchaseAction.value.let { it != null && it !is PurchaseLoading } }
        return purchaseAction.value as PurchaseError<*>
    }

    @Test
    fun failedReservationShowsTheParsedMessage() {
        // Here reserve throws, so the purchase fails at getTransactionId.
        val error = viewModel(repository { throw IllegalStateException("not enough points") }).purchase("gift-1")

        assertEquals("gift-1", error.purchaseId)
        assertEquals("cannot buy: not enough points", error.errorMessage)
        // A failed reservation must never reach finalizePurchase.
        assertEquals(emptyList<TransactionId>(), finalized)
    }

    @Test
    fun retryAfterAFailedFinalizeReusesTheReservedTransaction() {
        // Each reservation answers "tx-" plus the item id, for example tx-gift-1 for gift-1.
        val viewModel = viewModel(repository { TransactionId("tx-$it") })

        viewModel.purchase("gift-1")
        // This runs between the two attempts. Since the wait stops on any settled value, the
        // second wait could otherwise return the first attempt's error.
        viewModel.clearPurchaseInfo()
        val error = viewModel.purchase("gift-1")

        // Two purchases made only one reservation, so the retry reused the transaction it already
        // had.
        assertEquals(listOf("gift-1"), reserved)
        // Both attempts finalized the same tx-gift-1.
        assertEquals(listOf(TransactionId("tx-gift-1"), TransactionId("tx-gift-1")), finalized)
        // The PurchaseError keeps the exception thrown by finalizePurchase, with its message
        // unparsed.
        assertEquals("purchase rejected", error.error.message)
    }
}
