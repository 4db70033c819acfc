/*
 * Runs a two-step loyalty purchase. purchaseItem fetches a transaction id on the IO dispatcher and
 * stores it as pending. finalizePurchase then completes that transaction and refreshes loyalty
 * data through the use case. Observers see loading, success or error values through
 * purchaseAction, and clearPurchaseInfo resets it to null. A pending transaction for the same item
 * is reused, so a retry after a failed finalize skips requesting a new id.
 */
package loyalty.viewmodel

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulFlowViewModel
import app.utils.SingleLiveEvent
import loyalty.usecase.GetOldLoyaltyUseCase
import kotlinx.coroutines.withContext
import loyalty.LoyaltyRepository
import app.purchase.PurchaseError
import app.purchase.PurchaseLoading
import app.purchase.PurchaseResult
import app.purchase.PurchaseSuccess
import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.common.platform.TransactionId

internal class LoyaltyPurchaseViewModel(
    private val loyaltyRepository: LoyaltyRepository,
    private val getOldLoyaltyUseCase: GetOldLoyaltyUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<LoyaltyPurchaseViewModel.State>(
    LoyaltyPurchaseViewModel.State(),
    coroutineDispatcherProvider
) {
    data class State(val temp: Boolean = false)

    val purchaseAction = SingleLiveEvent<PurchaseResult<String, LoyaltyPurchasedItem>?>()

    // Transaction obtained for an item whose purchase has not been finalized yet
    private var pendingPurchase: Pair<TransactionId, String>? = null
    /**
     * The repository call and the refresh share one runCatching, so a failure in either posts
     * PurchaseError with a null message and leaves pendingPurchase set.
     */
    fun finalizePurchase(transactionId: TransactionId, itemId: String) = launch {
        withContext(ioDispatcher()) {
            runCatching {
                val item = loyaltyRepository.finalizePurchase(transactionId)
                getOldLoyaltyUseCase.execute()

                item
            }
        }.onSuccess {
            purchaseAction.value = PurchaseSuccess(itemId, it)
            pendingPurchase = null
        }.onFailure { purchaseAction.value = PurchaseError(itemId, it, null) }
    }

    fun clearPurchaseInfo() {
        purchaseAction.value = null
    }

    fun purchaseItem(itemId: String) = launch {
        purchaseAction.value = PurchaseLoading(itemId)
        // Example: after a failed finalize for "a", pendingPurchase is (t, "a"), so
        // purchaseItem("a") finalizes t again while purchaseItem("b") fetches a new id.
        pendingPurchase?.takeIf { it.second == itemId }?.let {
            finalizePurchase(it.first, itemId)

            return@launch
        }
        withContext(ioDispatcher()) {
            runCatching {
                loyaltyRepository.getTransactionId(itemId)
            }
        }
            .onFailure {
                purchaseAction.value = PurchaseError(itemId, it, errorMessage = errorParser.parse(it))
                it.printStackTrace()
            }
            .onSuccess { transactionId ->
                pendingPurchase = Pair(transactionId, itemId)
                finalizePurchase(transactionId, itemId)
            }
    }
}
