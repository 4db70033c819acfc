/*
 * Declares one call that returns a flow of payment card promotion hints.
 */
package app.activation;

import taxi.tap30.api.Hint;

import kotlinx.coroutines.flow.Flow;

public interface PaymentCardPromotionStream {
    Flow<Hint.PaymentCardPromotion> execute();
}
