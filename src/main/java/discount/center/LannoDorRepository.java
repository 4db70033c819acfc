package discount.center;

import h30.Unit;

import java.util.List;

import coroutines.Continuation;

import app.data.sync.DiscountCategory;

import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.BaseDiscount;
import taxi.tap30.passenger.feature.superapp.oldLannoDor.domain.Discount;

import w40.y0_2;

/**
 * Repository for discount center data.
 */
public interface LannoDorRepository {

    /**
     * Get available discount categories.
     */
    y0_2<List<DiscountCategory>> getCategories();

    /**
     * Get available discounts.
     */
    y0_2<List<BaseDiscount>> getDiscounts();

    /**
     * Fetches discount center data.
     */
    Object fetchLannoDor(
        String category,
        Continuation<? super Unit> continuation
    );

    /**
     * Get available discovery discounts.
     */
    y0_2<List<Discount>> getDiscoveryDiscounts();

    /**
     * Fetches discovery discounts.
     */
    Object fetchDiscoveryDiscounts(Continuation<? super Unit> continuation);

}
