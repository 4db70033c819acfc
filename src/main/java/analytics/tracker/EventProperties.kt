/*
 * Adds caller-supplied properties to the custom properties of event payloads. The extension
 * converts the property map to JSON once, then matches the receiver against the supported payload
 * types. For each match it builds a new payload with copy, whose customProperties is the result of
 * mergeCustomProperties applied to the payload's existing value and the new JSON. The receiver
 * itself is not modified. It comes back as is when the map is empty or its type has no branch.
 */
package analytics.tracker

import kotlinx.serialization.json.JsonObject
import ripple.core.CartEmptiedPayload
import ripple.core.CartModificationPayload
import ripple.core.ChallengeCompletedPayload
import ripple.core.ChallengeStartedPayload
import ripple.core.ChallengeStepCompletedPayload
import ripple.core.CheckoutStartedPayload
import ripple.core.CheckoutStepPayload
import ripple.core.ClickedPayload
import ripple.core.CouponDeniedPayload
import ripple.core.CouponEnteredRemovedPayload
import ripple.core.CsatViewModel
import ripple.core.IncentiveClaimedPayload
import ripple.core.IncentiveExpiredPayload
import ripple.core.IncentiveGrantedPayload
import ripple.core.IncentiveRedeemedPayload
import ripple.core.OrderCancelledPayload
import ripple.core.OrderCompletedPayload
import ripple.core.OrderFulfillmentStatusUpdatedPayload
import ripple.core.OrderPlacedPayload
import ripple.core.OrderProductFulfilledPayload
import ripple.core.OrderProductReturnedPayload
import ripple.core.OrderRefundedPayload
import ripple.core.OrderShippedPayload
import ripple.core.OrderUpdatedPayload
import ripple.core.PayloadConverter
import ripple.core.PaymentAuthorizedPayload
import ripple.core.PaymentCapturedPayload
import ripple.core.PaymentFailedPayload
import ripple.core.PaymentRefundedPayload
import ripple.core.ProductAddedPayload
import ripple.core.ProductClickedPayload
import ripple.core.ProductFavoritedPayload
import ripple.core.ProductListFilteredPayload
import ripple.core.ProductListViewedPayload
import ripple.core.ProductReviewedPayload
import ripple.core.ProductSharedPayload
import ripple.core.ProductViewedPayload
import ripple.core.ProductsSearchedPayload
import ripple.core.PromotionPayload
import ripple.core.ReferralAppliedPayload
import ripple.core.ReferralSharedPayload
import ripple.core.ViewedPayload

/**
 * Combines two property objects with Map plus. Keys only in existing keep their values, and keys
 * present in added replace any existing entry. For example, existing {"a":1,"b":2} merged with
 * added {"b":3} gives {"a":1,"b":3}.
 */
private fun mergeCustomProperties(existing: JsonObject?, added: JsonObject): JsonObject {
    return if (existing != null) {
        // The operand order makes the newly added properties win on key clashes; swapping it would
        // keep stale values instead. The merged map is wrapped back into a JsonObject because plus
        // yields a plain Map.
        JsonObject(existing + added)
    } else {
        // With no existing custom properties, the added object becomes the whole value without
        // being rebuilt.
        added
    }
}

// Adds the given properties to the payload's custom properties; other objects are returned unchanged.
internal fun Any.withEventProperties(properties: Map<String, Any?>): Any {
    // An empty map skips both the conversion and the copy, so the same instance is returned. A
    // payload whose customProperties is null keeps it null rather than gaining an empty object.
    if (properties.isEmpty()) return this
    // The conversion runs once, before the type dispatch, so even receivers that fall through to
    // the else branch pay for it.
    val jsonProperties = PayloadConverter.toJsonObject(properties)
    // Each branch relies on the smart cast to reach that type's own copy and customProperties.
    // Only the listed types are handled. A payload type without a branch reaches else, and the
    // given properties are dropped without any error. Because the return type is Any, callers must
    // cast the result back to the payload type they passed in.
    return when (this) {
        is ProductViewedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ClickedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ViewedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductClickedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductAddedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is CartModificationPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is CsatViewModel -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is CartEmptiedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderCompletedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderPlacedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderCancelledPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderShippedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderRefundedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderUpdatedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderProductFulfilledPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderProductReturnedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is OrderFulfillmentStatusUpdatedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductSharedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductsSearchedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductListViewedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductListFilteredPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductReviewedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ProductFavoritedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is CheckoutStartedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is CheckoutStepPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is CouponEnteredRemovedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is CouponDeniedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is PromotionPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is PaymentAuthorizedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is PaymentCapturedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is PaymentFailedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is PaymentRefundedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ReferralSharedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ReferralAppliedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is IncentiveGrantedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is IncentiveRedeemedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is IncentiveClaimedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is IncentiveExpiredPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ChallengeStartedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ChallengeCompletedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        is ChallengeStepCompletedPayload -> copy(customProperties = mergeCustomProperties(customProperties, jsonProperties))
        else -> this
    }
}
