package discount.center

import app.data.sync.DiscountCategory

import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount

import kotlinx.coroutines.flow.StateFlow

/**
 * Repository for discount center data.
 */
interface DiscountCenterRepository {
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
    suspend fun fetchDiscountCenter(category: String?)

    /**
     * Get available discovery discounts.
     */
    val discoveryDiscounts: StateFlow<List<Discount>?>

    /**
     * Fetches discovery discounts.
     */
    suspend fun fetchDiscoveryDiscounts()
}
