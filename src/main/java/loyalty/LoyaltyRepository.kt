package loyalty

import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.common.platform.Season
import taxi.tap30.passenger.common.platform.Transaction
import taxi.tap30.passenger.common.platform.TransactionId
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.StoreCategory

/**
 * The loyalty club's data: home, points transactions, seasons, the store and purchases.
 */
interface LoyaltyRepository {
    suspend fun getLoyaltyHome(): LoyaltyHome

    suspend fun getTransactions(cursor: String, offset: Int, limit: Int): List<Transaction>

    suspend fun getSeasons(): List<Season>

    suspend fun getStoreItems(): List<StoreCategory>

    /**
     * Reserves the item; the returned id is later passed to [finalizePurchase].
     */
    suspend fun getTransactionId(itemId: String): TransactionId

    suspend fun finalizePurchase(transactionId: TransactionId): LoyaltyPurchasedItem

    suspend fun getPurchaseHistoryList(offset: Int, limit: Int): List<LoyaltyPurchasedItem>

    suspend fun getScoreOfRide(rideId: String): LoyaltyScoreOfRide
}
