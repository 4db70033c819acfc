/*
 * Adapts a LoyaltyApi to the LoyaltyRepository interface, where each suspend method calls one
 * endpoint and returns the response's data payload, sometimes taking one list field or mapping
 * items to LoyaltyPurchasedItem. Buying takes two calls in order: getTransactionId reserves an
 * item, then finalizePurchase completes it with the returned id. Ride scores are kept in an
 * in-memory map for the life of the instance.
 */
package loyalty

import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.common.platform.LoyaltyScoreOfRide
import taxi.tap30.passenger.common.platform.Season
import taxi.tap30.passenger.common.platform.Transaction
import taxi.tap30.passenger.common.platform.TransactionId
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.datastore.StoreCategory

class LoyaltyRepositoryImpl(
    private val api: LoyaltyApi
) : LoyaltyRepository {

    /**
     * Keyed by ride id; entries are only added here, never removed.
     */
    private val scoreCache = mutableMapOf<String, LoyaltyScoreOfRide>()


    override suspend fun getLoyaltyHome(): LoyaltyHome {
        return api.getHome().data
    }

    override suspend fun getTransactions(
        cursor: String,
        offset: Int,
        limit: Int
    ): List<Transaction> {
        return api.getTransactions(cursor, offset, limit).data.transactions
    }

    override suspend fun getSeasons(): List<Season> {
        return api.getSeasons().data.seasons
    }

    override suspend fun getStoreItems(): List<StoreCategory> {
        return api.getStoreItems().data.storeCategories
    }

    override suspend fun getTransactionId(itemId: String): TransactionId {
        return api.reserveItem(itemId).data
    }

    override suspend fun finalizePurchase(transactionId: TransactionId): LoyaltyPurchasedItem {
        // Sends only the id string from the TransactionId that reserveItem returned.
        return api.purchaseItem(transactionId.id).data.mapToLoyaltyPurchasedItem()
    }

    override suspend fun getPurchaseHistoryList(
        offset: Int,
        limit: Int
    ): List<LoyaltyPurchasedItem> {
        return api.getPurchaseHistory(offset, limit).data.purchaseHistory.map {
            it.mapToLoyaltyPurchasedItem()
        }
    }

    override suspend fun getScoreOfRide(rideId: String): LoyaltyScoreOfRide {
        // A cached score returns early without any network call.
        scoreCache[rideId]?.let { return it }

        // Caches the fetched score before returning it; if the call throws, nothing is stored.
        return api.getLoyaltyScoreOfRide(rideId).data.also { scoreCache[rideId] = it }
    }
}
