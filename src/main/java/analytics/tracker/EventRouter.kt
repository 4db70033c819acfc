/*
 * Turns a business event that carries a predefined payload into the matching typed call on the
 * tracker, and reports whether it did so. handlePredefinedPayload first merges the event's
 * properties into the payload, then picks the call by the enriched payload's runtime type. Where
 * one payload type serves two events, a small route helper picks the call by the event name
 * instead. A false result tells the caller to send the event generically through trackCustomEvent.
 * Each event produces at most one tracker call.
 */
package analytics.tracker

import app.analytics5.BusinessEvent
import id.Tracker
import ripple.core.AppStateChangedPayload
import ripple.core.CartEmptiedPayload
import ripple.core.CartModificationPayload
import ripple.core.CartViewedPayload
import ripple.core.CheckoutStartedPayload
import ripple.core.CheckoutStepPayload
import ripple.core.ChallengeCompletedPayload
import ripple.core.ChallengeStartedPayload
import ripple.core.ChallengeStepCompletedPayload
import ripple.core.ClickedPayload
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
import ripple.core.ScreenViewedPayload
import ripple.core.UserIdentifiedPayload
import ripple.core.ViewedPayload
import ripple.core.WishlistProductPayload

/**
 * Only OPENED and CLOSED get the tracker's dedicated lifecycle calls; any other state is forwarded
 * unchanged as a generic app-state-changed event.
 */
private fun dispatchAppStateChange(
    tracker: Tracker<*, *>,
    payload: ripple.core.AppStateChangedPayload,
) {
    when (payload.newState) {
        ripple.core.AppState.OPENED -> tracker.appOpened()
        ripple.core.AppState.CLOSED -> tracker.appClosed()
        else -> tracker.events.appStateChanged(payload)
    }
}

/**
 * CartModificationPayload is shared by adding and removing, so the event name chooses the call. A
 * name matching neither string sends nothing, yet handlePredefinedPayload still returns true, so
 * the event is not sent as a custom event either.
 */
private fun routeCartEvent(
    tracker: Tracker<*, *>,
    eventName: String,
    payload: ripple.core.CartModificationPayload,
) {
    when (eventName) {
        "product_added_to_cart" -> tracker.events.productAddedToCart(payload)
        "product_removed_from_cart" -> tracker.events.productRemovedFromCart(payload)
    }
}

/**
 * Same name-based split as routeCartEvent, here between step viewed and step completed; any other
 * name is dropped silently.
 */
private fun routeCheckoutEvent(
    tracker: Tracker<*, *>,
    eventName: String,
    payload: ripple.core.CheckoutStepPayload,
) {
    when (eventName) {
        "checkout_step_viewed" -> tracker.events.checkoutStepViewed(payload)
        "checkout_step_completed" -> tracker.events.checkoutStepCompleted(payload)
    }
}

/**
 * Entered and removed coupons share one payload type, so the name decides; an unknown name sends
 * nothing.
 */
private fun routeCouponEvent(
    tracker: Tracker<*, *>,
    eventName: String,
    payload: ripple.core.CouponEnteredRemovedPayload,
) {
    when (eventName) {
        "coupon_entered" -> tracker.events.couponEntered(payload)
        "coupon_removed" -> tracker.events.couponRemoved(payload)
    }
}

/**
 * Viewed and clicked promotions share PromotionPayload; an unmatched name sends nothing and still
 * counts as handled.
 */
private fun routePromotionEvent(
    tracker: Tracker<*, *>,
    eventName: String,
    payload: ripple.core.PromotionPayload,
) {
    when (eventName) {
        "promotion_viewed" -> tracker.events.promotionViewed(payload)
        "promotion_clicked" -> tracker.events.promotionClicked(payload)
    }
}

/**
 * Wishlist add and remove share one payload type; the name picks the call, and an unknown name is
 * dropped.
 */
private fun routeWishlistEvent(
    tracker: Tracker<*, *>,
    eventName: String,
    payload: ripple.core.WishlistProductPayload,
) {
    when (eventName) {
        "product_added_to_wishlist" -> tracker.events.productAddedToWishlist(payload)
        "product_removed_from_wishlist" -> tracker.events.productRemovedFromWishlist(payload)
    }
}

/**
 * Returns true once the payload type matched a branch, even if a name-routed helper then sent
 * nothing, and false when nothing was sent, so the caller can fall back.
 */
internal fun Tracker<*, *>.handlePredefinedPayload(event: BusinessEvent): Boolean {
    // An event without a predefined payload returns false without touching the tracker.
    val payload = event.predefinedPayload ?: return false
    // Event properties are merged into the payload before dispatch; a null merge result is treated
    // like an unsupported payload and also returns false.
    val enriched = payload.withEventProperties(event.properties) ?: return false
    // Branches test the enriched payload's class. A type not listed here reaches else and returns
    // false, so TrackerAnalyticsProvider sends it as a custom event instead.
    when (enriched) {
        is ScreenViewedPayload -> screen(enriched)
        is ClickedPayload -> clicked(enriched)
        is ViewedPayload -> viewed(enriched)
        is UserIdentifiedPayload -> identify(enriched.userId, enriched.traits)
        is AppStateChangedPayload -> dispatchAppStateChange(this, enriched)
        is ProductClickedPayload -> events.productClicked(enriched)
        is ProductViewedPayload -> events.productViewed(enriched)
        is CartModificationPayload -> routeCartEvent(this, event.name, enriched)
        is CartViewedPayload -> events.cartViewed(enriched)
        is CartEmptiedPayload -> events.cartEmptied(enriched)
        is OrderCompletedPayload -> events.orderCompleted(enriched)
        is OrderFailedPayload -> events.orderFailed(enriched)
        is OrderCancelledPayload -> events.orderCancelled(enriched)
        is OrderShippedPayload -> events.orderShipped(enriched)
        is OrderRefundedPayload -> events.orderRefunded(enriched)
        is OrderUpdatedPayload -> events.orderUpdated(enriched)
        is OrderProductFulfilledPayload -> events.orderProductFulfilled(enriched)
        is OrderProductReturnedPayload -> events.orderProductReturned(enriched)
        is OrderFulfillmentStatusUpdatedPayload -> events.orderFulfillmentStatusUpdated(enriched)
        is ProductSharedPayload -> events.productShared(enriched)
        is ProductsSearchedPayload -> events.productsSearched(enriched)
        is ProductListViewedPayload -> events.productListViewed(enriched)
        is ProductListFilteredPayload -> events.productListFiltered(enriched)
        is ProductReviewedPayload -> events.productReviewed(enriched)
        is WishlistProductPayload -> routeWishlistEvent(this, event.name, enriched)
        is CheckoutStartedPayload -> events.checkoutStarted(enriched)
        is CheckoutStepPayload -> routeCheckoutEvent(this, event.name, enriched)
        is CouponEnteredRemovedPayload -> routeCouponEvent(this, event.name, enriched)
        is CouponDeniedPayload -> events.couponDenied(enriched)
        is PromotionPayload -> routePromotionEvent(this, event.name, enriched)
        is PaymentAuthorizedPayload -> events.paymentAuthorized(enriched)
        is PaymentCapturedPayload -> events.paymentCaptured(enriched)
        is PaymentFailedPayload -> events.paymentFailed(enriched)
        is PaymentRefundedPayload -> events.paymentRefunded(enriched)
        is ReferralSharedPayload -> events.referralShared(enriched)
        is ReferralAppliedPayload -> events.referralApplied(enriched)
        is IncentiveGrantedPayload -> events.incentiveGranted(enriched)
        is IncentiveRedeemedPayload -> events.incentiveRedeemed(enriched)
        is IncentiveClaimedPayload -> events.incentiveClaimed(enriched)
        is IncentiveExpiredPayload -> events.incentiveExpired(enriched)
        is ChallengeStartedPayload -> events.challengeStarted(enriched)
        is ChallengeCompletedPayload -> events.challengeCompleted(enriched)
        is ChallengeStepCompletedPayload -> events.challengeStepCompleted(enriched)
        else -> return false
    }
    return true
}

/**
 * Fallback path: sends the event name and its raw properties, with no predefined payload involved.
 */
internal fun Tracker<*, *>.trackCustomEvent(event: BusinessEvent) {
    track(event.name, event.properties)
}
