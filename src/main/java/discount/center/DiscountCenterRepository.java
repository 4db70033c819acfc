package discount.center;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.data.sync.DiscountCategory;

import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.BaseDiscount;
import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.domain.Discount;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Repository for discount center data.
 */
public interface DiscountCenterRepository {

    /**
     * Get available discount categories.
     */
    StateFlow<List<DiscountCategory>> getCategories();

    /**
     * Get available discounts.
     */
    StateFlow<List<BaseDiscount>> getDiscounts();

    /**
     * Fetches discount center data.
     */
    Object fetchDiscountCenter(
        String category,
        Continuation<? super Unit> continuation
    );

    /**
     * Get available discovery discounts.
     */
    StateFlow<List<Discount>> getDiscoveryDiscounts();

    /**
     * Fetches discovery discounts.
     */
    Object fetchDiscoveryDiscounts(Continuation<? super Unit> continuation);

}
