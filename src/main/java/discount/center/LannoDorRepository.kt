package discount.center

import app.data.sync.DiscountCategory

import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.Discount

import kotlinx.coroutines.flow.StateFlow

/**
 * Repository for discount center data.
 */
interface LannoDorRepository {
    /**
     * Get available discount categories.
     */
    val categories: StateFlow<List<DiscountCategory>?>

    /**
     * Get available discounts.
     */
    val discounts: StateFlow<List<BaseDiscount>?>

    /**
     * Fetches discount center data.
     */
    suspend fun fetchLannoDor(category: String?)

    /**
     * Get available discovery discounts.
     */
    val discoveryDiscounts: StateFlow<List<Discount>?>

    /**
     * Fetches discovery discounts.
     */
    suspend fun fetchDiscoveryDiscounts()
}
