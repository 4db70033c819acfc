/*
 * Extension functions on CrashReporter turn typed payloads into BusinessEvent objects and hand
 * each one to trackEvent. appOpened and appClosed go through appStateChanged. appStateChanged,
 * clicked, identify, screen and viewed each fix their own event name. The track* functions instead
 * take the event name from the caller, and their function name only sets which payload type they
 * accept. Every function sends to ReportTarget.CAB unless the caller passes another target.
 */
package app.analytics5

import ripple.core.AppState
import ripple.core.AppStateChangedPayload
import ripple.core.CartModificationPayload
import ripple.core.ClickedPayload
import ripple.core.OrderFulfillmentStatusUpdatedPayload
import ripple.core.Payload2
import ripple.core.ProductListFilteredPayload
import ripple.core.ProductListViewedPayload
import ripple.core.ProductReviewedPayload
import ripple.core.ProductSharedPayload
import ripple.core.ProductWishlistPayload as ProductWishlistedPayload
import ripple.core.ProductsSearchedPayload
import ripple.core.PromotionPayload
import ripple.core.ScreenViewedPayload
import ripple.core.UserIdentifiedPayload
import ripple.core.UserTraits
import ripple.core.ViewedPayload

/**
 * Closing is reported under the same "app_state_changed" name as opening, so AppState.CLOSED
 * inside the payload is the only thing that tells the two apart.
 */
fun CrashReporter.appClosed(target: ReportTarget = ReportTarget.CAB) {
    appStateChanged(
        payload = AppStateChangedPayload(AppState.CLOSED),
        target = target,
    )
}

/**
 * Mirrors appClosed with AppState.OPENED, so every app lifecycle change lands in one event stream.
 */
fun CrashReporter.appOpened(target: ReportTarget = ReportTarget.CAB) {
    appStateChanged(
        payload = AppStateChangedPayload(AppState.OPENED),
        target = target,
    )
}

/**
 * Only the name, target and payload are set, so the event carries none of the extra properties or
 * metadata maps.
 */
fun CrashReporter.appStateChanged(
    payload: AppStateChangedPayload,
    target: ReportTarget = ReportTarget.CAB,
) {
    trackEvent(
        BusinessEvent(
            name = "app_state_changed",
            target = target,
            predefinedPayload = payload,
        )
    )
}

/**
 * The event name is always "clicked", so what was clicked has to be described inside the
 * ClickedPayload.
 */
fun CrashReporter.clicked(
    payload: ClickedPayload,
    target: ReportTarget = ReportTarget.CAB,
) {
    trackEvent(
        BusinessEvent(
            name = "clicked",
            target = target,
            predefinedPayload = payload,
        )
    )
}

fun CrashReporter.identify(
    userId: String,
    traits: UserTraits,
    target: ReportTarget = ReportTarget.CAB,
) {
    // Unlike the other functions, this one builds its payload from raw arguments. userId is
    // forwarded as given, and an empty string is not rejected.
    val userIdentified = UserIdentifiedPayload(userId = userId, traits = traits)
    trackEvent(
        BusinessEvent(
            name = "user_identified",
            target = target,
            predefinedPayload = userIdentified,
        )
    )
}

fun CrashReporter.screen(
    payload: ScreenViewedPayload,
    target: ReportTarget = ReportTarget.CAB,
) {
    // Whatever the ScreenViewedPayload contains, the event name stays "screened".
    trackEvent(
        BusinessEvent(
            name = "screened",
            target = target,
            predefinedPayload = payload,
        )
    )
}

/**
 * From here on, the caller supplies the event name, and it is passed as BusinessEvent's first
 * positional argument. This function and the cart, challenge, checkout, coupon, incentive, order,
 * order-product, payment, product and referral variants all accept a plain Payload2, so the
 * compiler cannot catch a payload sent through the wrong one.
 */
fun CrashReporter.trackCart(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

/**
 * Cart modifications require a CartModificationPayload, so here the payload type is checked at
 * compile time, unlike trackCart.
 */
fun CrashReporter.trackCartModification(name: String, payload: CartModificationPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackChallenge(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackCheckout(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackCoupon(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackIncentive(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackOrder(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

/**
 * Requires the fulfillment-specific payload type, while trackOrder accepts any Payload2.
 */
fun CrashReporter.trackOrderFulfillment(name: String, payload: OrderFulfillmentStatusUpdatedPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackOrderProduct(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackPayment(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackProduct(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackProductListFilter(name: String, payload: ProductListFilteredPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackProductListView(name: String, payload: ProductListViewedPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackProductReview(name: String, payload: ProductReviewedPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackProductShare(name: String, payload: ProductSharedPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

/**
 * ProductWishlistedPayload is an import alias for ripple.core.ProductWishlistPayload.
 */
fun CrashReporter.trackProductWishlist(name: String, payload: ProductWishlistedPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackProductsSearch(name: String, payload: ProductsSearchedPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.trackPromotion(name: String, payload: PromotionPayload, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

/**
 * Takes a plain Payload2, so the caller-supplied name is the only thing that marks the event as a
 * referral.
 */
fun CrashReporter.trackReferral(name: String, payload: Payload2, target: ReportTarget = ReportTarget.CAB) {
    trackEvent(BusinessEvent(name, target = target, predefinedPayload = payload))
}

fun CrashReporter.viewed(payload: ViewedPayload, target: ReportTarget = ReportTarget.CAB) {
    // The name is passed positionally here, like the track* functions, but it is fixed to
    // "viewed".
    trackEvent(BusinessEvent("viewed", target = target, predefinedPayload = payload))
}
