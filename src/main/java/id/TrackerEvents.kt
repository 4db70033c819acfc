/*
 * Typed entry points for a tracker's predefined events. Each method pairs one payload type with
 * its PredefinedEvent and that payload's generated serializer, then hands all three to the
 * tracker's sendPredefined. Events sent this way go through the same buffering, batching and
 * flushing as every other event, and carry the predefined schema version. Several event pairs
 * share one payload type and differ only in the event they name.
 */
package id

import kotlinx.serialization.KSerializer
import ripple.core.AppStateChangedPayload
import ripple.core.CartEmptiedPayload
import ripple.core.CartModificationPayload
import ripple.core.CartViewedPayload
import ripple.core.ChallengeCompletedPayload
import ripple.core.ChallengeStartedPayload
import ripple.core.ChallengeStepCompletedPayload
import ripple.core.CheckoutStartedPayload
import ripple.core.CheckoutStepPayload
import ripple.core.CouponDeniedPayload
import ripple.core.CouponEnteredRemovedPayload
import ripple.core.IncentiveClaimedPayload
import ripple.core.IncentiveExpiredPayload
import ripple.core.IncentiveGrantedPayload
import ripple.core.IncentiveRedeemedPayload
import ripple.core.OrderCancelledPayload
import ripple.core.OrderCompletedPayload
import ripple.core.OrderFailedPayload
import ripple.core.OrderFulfillmentStatusUpdatedPayload
import ripple.core.OrderProductFulfilledPayload
import ripple.core.OrderProductReturnedPayload
import ripple.core.OrderRefundedPayload
import ripple.core.OrderShippedPayload
import ripple.core.OrderUpdatedPayload
import ripple.core.PaymentAuthorizedPayload
import ripple.core.PaymentCapturedPayload
import ripple.core.PaymentFailedPayload
import ripple.core.PaymentRefundedPayload
import ripple.core.PredefinedEvent
import ripple.core.ProductClickedPayload
import ripple.core.ProductListFilteredPayload
import ripple.core.ProductListViewedPayload
import ripple.core.ProductReviewedPayload
import ripple.core.ProductSharedPayload
import ripple.core.ProductViewedPayload
import ripple.core.ProductsSearchedPayload
import ripple.core.PromotionPayload
import ripple.core.ReferralAppliedPayload
import ripple.core.ReferralSharedPayload
import ripple.core.WishlistProductPayload

/**
 * The typed (predefined) events of a tracker: each call sends its payload under the event's wire name.
 */
class TrackerEvents internal constructor(private val tracker: Tracker<*, *>) {
    /**
     * The only path from here into the tracker; star projection is used because nothing here
     * depends on the tracker's traits or payload types.
     */
    private fun <T> send(event: PredefinedEvent, payload: T, serializer: KSerializer<T>) =
        tracker.sendPredefined(event, payload, serializer)

    /**
     * Unlike the tracker's appOpened and appClosed, this only enqueues the event and never
     * requests an immediate flush.
     */
    fun appStateChanged(p: AppStateChangedPayload) = send(PredefinedEvent.APP_STATE_CHANGED, p, AppStateChangedPayload.serializer())
    /**
     * Product clicks and views each have their own payload type.
     */
    fun productClicked(p: ProductClickedPayload) = send(PredefinedEvent.PRODUCT_CLICKED, p, ProductClickedPayload.serializer())
    fun productViewed(p: ProductViewedPayload) = send(PredefinedEvent.PRODUCT_VIEWED, p, ProductViewedPayload.serializer())
    /**
     * Adding to and removing from the cart share CartModificationPayload; only the event name
     * tells them apart.
     */
    fun productAddedToCart(p: CartModificationPayload) = send(PredefinedEvent.PRODUCT_ADDED_TO_CART, p, CartModificationPayload.serializer())
    fun productRemovedFromCart(p: CartModificationPayload) = send(PredefinedEvent.PRODUCT_REMOVED_FROM_CART, p, CartModificationPayload.serializer())
    /**
     * Viewing and emptying the cart use separate payload types.
     */
    fun cartViewed(p: CartViewedPayload) = send(PredefinedEvent.CART_VIEWED, p, CartViewedPayload.serializer())
    fun cartEmptied(p: CartEmptiedPayload) = send(PredefinedEvent.CART_EMPTIED, p, CartEmptiedPayload.serializer())
    /**
     * Each order event has its own payload type, so every order state carries its own fields.
     */
    fun orderCompleted(p: OrderCompletedPayload) = send(PredefinedEvent.ORDER_COMPLETED, p, OrderCompletedPayload.serializer())
    fun orderFailed(p: OrderFailedPayload) = send(PredefinedEvent.ORDER_FAILED, p, OrderFailedPayload.serializer())
    fun orderCancelled(p: OrderCancelledPayload) = send(PredefinedEvent.ORDER_CANCELLED, p, OrderCancelledPayload.serializer())
    fun orderShipped(p: OrderShippedPayload) = send(PredefinedEvent.ORDER_SHIPPED, p, OrderShippedPayload.serializer())
    fun orderRefunded(p: OrderRefundedPayload) = send(PredefinedEvent.ORDER_REFUNDED, p, OrderRefundedPayload.serializer())
    fun orderUpdated(p: OrderUpdatedPayload) = send(PredefinedEvent.ORDER_UPDATED, p, OrderUpdatedPayload.serializer())
    /**
     * Per-product fulfilment and returns are reported separately from whole-order status updates.
     */
    fun orderProductFulfilled(p: OrderProductFulfilledPayload) = send(PredefinedEvent.ORDER_PRODUCT_FULFILLED, p, OrderProductFulfilledPayload.serializer())
    fun orderProductReturned(p: OrderProductReturnedPayload) = send(PredefinedEvent.ORDER_PRODUCT_RETURNED, p, OrderProductReturnedPayload.serializer())
    fun orderFulfillmentStatusUpdated(p: OrderFulfillmentStatusUpdatedPayload) = send(PredefinedEvent.ORDER_FULFILLMENT_STATUS_UPDATED, p, OrderFulfillmentStatusUpdatedPayload.serializer())
    fun productShared(p: ProductSharedPayload) = send(PredefinedEvent.PRODUCT_SHARED, p, ProductSharedPayload.serializer())
    /**
     * Searching, viewing and filtering product lists each have a distinct payload type.
     */
    fun productsSearched(p: ProductsSearchedPayload) = send(PredefinedEvent.PRODUCTS_SEARCHED, p, ProductsSearchedPayload.serializer())
    fun productListViewed(p: ProductListViewedPayload) = send(PredefinedEvent.PRODUCT_LIST_VIEWED, p, ProductListViewedPayload.serializer())
    fun productListFiltered(p: ProductListFilteredPayload) = send(PredefinedEvent.PRODUCT_LIST_FILTERED, p, ProductListFilteredPayload.serializer())
    fun productReviewed(p: ProductReviewedPayload) = send(PredefinedEvent.PRODUCT_REVIEWED, p, ProductReviewedPayload.serializer())
    /**
     * Adding to and removing from the wishlist share WishlistProductPayload.
     */
    fun productAddedToWishlist(p: WishlistProductPayload) = send(PredefinedEvent.PRODUCT_ADDED_TO_WISHLIST, p, WishlistProductPayload.serializer())
    fun productRemovedFromWishlist(p: WishlistProductPayload) = send(PredefinedEvent.PRODUCT_REMOVED_FROM_WISHLIST, p, WishlistProductPayload.serializer())
    fun checkoutStarted(p: CheckoutStartedPayload) = send(PredefinedEvent.CHECKOUT_STARTED, p, CheckoutStartedPayload.serializer())
    /**
     * Viewing and completing a checkout step share CheckoutStepPayload; only the event differs.
     */
    fun checkoutStepViewed(p: CheckoutStepPayload) = send(PredefinedEvent.CHECKOUT_STEP_VIEWED, p, CheckoutStepPayload.serializer())
    fun checkoutStepCompleted(p: CheckoutStepPayload) = send(PredefinedEvent.CHECKOUT_STEP_COMPLETED, p, CheckoutStepPayload.serializer())
    /**
     * Entering and removing a coupon share one payload type, while a denied coupon has its own.
     */
    fun couponEntered(p: CouponEnteredRemovedPayload) = send(PredefinedEvent.COUPON_ENTERED, p, CouponEnteredRemovedPayload.serializer())
    fun couponRemoved(p: CouponEnteredRemovedPayload) = send(PredefinedEvent.COUPON_REMOVED, p, CouponEnteredRemovedPayload.serializer())
    fun couponDenied(p: CouponDeniedPayload) = send(PredefinedEvent.COUPON_DENIED, p, CouponDeniedPayload.serializer())
    /**
     * Promotion views and clicks share PromotionPayload.
     */
    fun promotionViewed(p: PromotionPayload) = send(PredefinedEvent.PROMOTION_VIEWED, p, PromotionPayload.serializer())
    fun promotionClicked(p: PromotionPayload) = send(PredefinedEvent.PROMOTION_CLICKED, p, PromotionPayload.serializer())
    /**
     * Each payment outcome has its own payload type.
     */
    fun paymentAuthorized(p: PaymentAuthorizedPayload) = send(PredefinedEvent.PAYMENT_AUTHORIZED, p, PaymentAuthorizedPayload.serializer())
    fun paymentCaptured(p: PaymentCapturedPayload) = send(PredefinedEvent.PAYMENT_CAPTURED, p, PaymentCapturedPayload.serializer())
    fun paymentFailed(p: PaymentFailedPayload) = send(PredefinedEvent.PAYMENT_FAILED, p, PaymentFailedPayload.serializer())
    fun paymentRefunded(p: PaymentRefundedPayload) = send(PredefinedEvent.PAYMENT_REFUNDED, p, PaymentRefundedPayload.serializer())
    /**
     * Sharing and applying a referral use separate payload types.
     */
    fun referralShared(p: ReferralSharedPayload) = send(PredefinedEvent.REFERRAL_SHARED, p, ReferralSharedPayload.serializer())
    fun referralApplied(p: ReferralAppliedPayload) = send(PredefinedEvent.REFERRAL_APPLIED, p, ReferralAppliedPayload.serializer())
    /**
     * Each stage of an incentive (granted, redeemed, claimed, expired) has its own payload type.
     */
    fun incentiveGranted(p: IncentiveGrantedPayload) = send(PredefinedEvent.INCENTIVE_GRANTED, p, IncentiveGrantedPayload.serializer())
    fun incentiveRedeemed(p: IncentiveRedeemedPayload) = send(PredefinedEvent.INCENTIVE_REDEEMED, p, IncentiveRedeemedPayload.serializer())
    fun incentiveClaimed(p: IncentiveClaimedPayload) = send(PredefinedEvent.INCENTIVE_CLAIMED, p, IncentiveClaimedPayload.serializer())
    fun incentiveExpired(p: IncentiveExpiredPayload) = send(PredefinedEvent.INCENTIVE_EXPIRED, p, IncentiveExpiredPayload.serializer())
    /**
     * Challenge start, completion and step completion each use their own payload type.
     */
    fun challengeStarted(p: ChallengeStartedPayload) = send(PredefinedEvent.CHALLENGE_STARTED, p, ChallengeStartedPayload.serializer())
    fun challengeCompleted(p: ChallengeCompletedPayload) = send(PredefinedEvent.CHALLENGE_COMPLETED, p, ChallengeCompletedPayload.serializer())
    fun challengeStepCompleted(p: ChallengeStepCompletedPayload) = send(PredefinedEvent.CHALLENGE_STEP_COMPLETED, p, ChallengeStepCompletedPayload.serializer())
}
