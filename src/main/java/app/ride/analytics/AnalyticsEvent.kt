/*
 * Builds the analytics events of the ride flow, from the service list and checkout funnel through
 * the ride order's lifecycle to its review, each ready for a reporter that consumes ReportEvent.
 * Every subclass computes its ripple payload inside its superclass constructor call, so the
 * payload is fixed from the constructor arguments at the moment the event is created, and a later
 * copy() rebuilds it from the copied values. Several subclasses share the event name
 * checkout_step_completed and are told apart only by the step string or the paymentMethod argument
 * handed to the shared checkout helpers. Checkout-stage events take a plain cartId, while the
 * order-stage events derive their order from the Ride through toRippleOrder with a cartId that may
 * be null. No subclass passes defaultMetadata, so every event carries the empty map and any extra
 * data travels in the payload's customProperties.
 */
package app.ride.analytics

import app.analytics5.ReportEvent
import app.analytics5.ReportTarget
import ripple.core.Category
import ripple.core.Checkout
import ripple.core.CheckoutStartedPayload
import ripple.core.CheckoutStepPayload
import ripple.core.OrderCancelledPayload
import ripple.core.OrderCompletedPayload
import ripple.core.OrderFulfillmentStatusUpdatedPayload
import ripple.core.OrderProductFulfilledPayload
import ripple.core.OrderUpdatedPayload
import ripple.core.ProductListViewedPayload
import ripple.core.ProductReviewedPayload
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Ripple analytics events of the ride flow.
 *
 * Each event is a subclass of [AnalyticsEvent], which implements [ReportEvent]: `name` is the
 * event type and `predefinedPayload` is a typed ripple payload. All events report to
 * [ReportTarget.CAB].
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val predefinedPayload: Any?,
    override val defaultMetadata: Map<String, Any> = emptyMap(),
) : ReportEvent {
    /**
     * The target is set in the class body rather than taken as a constructor parameter, so no
     * subclass constructor can choose a different one. Because an override property stays open
     * unless it is marked final, a single event could still be sent elsewhere by overriding target
     * in that subclass; none of the subclasses here do that.
     */
    override val target: ReportTarget = ReportTarget.CAB

    /**
     * The event is tied to no cart, so unlike the checkout events it carries no cartId. Its
     * products keep the order of services: three services produce three products in the same
     * sequence, and an empty list gives an empty product list with the event still built. listId
     * and the category id are both the fixed value ride_services and do not depend on the input.
     * The payload is not a primary constructor property, so the data class equals, hashCode and
     * toString look only at services; two events whose services lists are equal compare equal
     * whatever payload they hold.
     */
    data class ServicesListViewed(
        val services: List<RideCdpService>,
    ) : AnalyticsEvent(
        name = "product_list_viewed",
        predefinedPayload =
            ProductListViewedPayload(
                products = services.map { it.toRippleProduct() },
                listId = "ride_services",
                category = Category(id = "ride_services", name = "Ride Services"),
            ),
    )

    /**
     * Top of the ride checkout funnel.
     *
     * @property entryPoint how the user reached checkout.
     */
    data class CheckoutStarted(
        val cartId: String,
        val entryPoint: String,
    ) : AnalyticsEvent(
        name = "checkout_started",
        predefinedPayload =
            CheckoutStartedPayload(
                checkout = Checkout(rideCheckoutOrder(cartId, emptyList(), 0L), ""), // Top of funnel: no step yet.
                customProperties = customPropertiesOf("entryPoint" to entryPoint),
            ),
    )

    /**
     * Origin location selected.
     *
     * @property method how the location was chosen ([LocationSource]).
     */
    data class OriginSelected(
        val cartId: String,
        val latitude: Double,
        val longitude: Double,
        val method: LocationSource,
    ) : AnalyticsEvent(
        name = "checkout_step_completed",
        predefinedPayload =
            createCheckoutEvent(
                cartId = cartId,
                paymentMethod = "origin",
                lat = latitude,
                lng = longitude,
                source = method,
            ),
    )

    /**
     * Destination location selected.
     *
     * @property method how the location was chosen ([LocationSource]).
     */
    data class DestinationSelected(
        val cartId: String,
        val latitude: Double,
        val longitude: Double,
        val method: LocationSource,
    ) : AnalyticsEvent(
        name = "checkout_step_completed",
        predefinedPayload =
            createCheckoutEvent(
                cartId = cartId,
                paymentMethod = "destination",
                lat = latitude,
                lng = longitude,
                source = method,
            ),
    )

    /**
     * Ride service (product) selected in the service-selection step.
     */
    data class ServiceSelected(
        val cartId: String,
        val service: RideCdpService,
    ) : AnalyticsEvent(
        name = "checkout_step_completed",
        predefinedPayload =
            CheckoutStepPayload(
                checkout =
                    Checkout(
                        rideCheckoutOrder(
                            cartId,
                            listOf(service.toRippleProduct()),
                            service.price,
                            service.discount,
                        ),
                        "service_selection",
                    ),
                customProperties =
                    customPropertiesOf(
                        "productId" to service.serviceKey,
                        "price" to service.price,
                    ),
            ),
    )

    /**
     * Ride options step confirmed. [service] may be null; the checkout then has no products
     * and a zero price.
     */
    data class RideOptionsSelected(
        val cartId: String,
        val service: RideCdpService?,
        val options: RideCdpRideOptions,
    ) : AnalyticsEvent(
        name = "checkout_step_completed",
        predefinedPayload =
            CheckoutStepPayload(
                checkout =
                    Checkout(
                        rideCheckoutOrder(
                            cartId,
                            listOfNotNull(service?.toRippleProduct()),
                            service?.price ?: 0L,
                            service?.discount ?: 0L,
                        ),
                        "ride_options",
                    ),
                customProperties =
                    customPropertiesOf(
                        "needTrunk" to options.needTrunk,
                        "silentRide" to options.silentRide,
                        "waitingTime" to options.waitingTime,
                        "rewardApplied" to options.rewardApplied,
                    ),
            ),
    )

    /**
     * Preview step viewed with the service fare and the ride's shipping (origin/destination).
     */
    data class PreviewViewed(
        val cartId: String,
        val service: RideCdpService,
        val origin: Place?,
        val destination: Place?,
        val options: RideCdpRideOptions,
    ) : AnalyticsEvent(
        name = "checkout_step_viewed",
        predefinedPayload =
            CheckoutStepPayload(
                checkout =
                    Checkout(
                        rideCheckoutOrder(
                            cartId,
                            listOf(service.toRippleProduct()),
                            service.price,
                            service.discount,
                            rideShipping(service.serviceKey, service.price, origin, destination),
                        ),
                        "preview",
                    ),
                customProperties =
                    customPropertiesOf(
                        "estimatedFare" to service.price,
                        "currency" to "IRT",
                        "waitingTime" to options.waitingTime,
                        "needTrunk" to options.needTrunk,
                        "silentRide" to options.silentRide,
                        "hasReturn" to options.hasReturn,
                        "rewardApplied" to options.rewardApplied,
                    ),
            ),
    )

    /**
     * Ride order created.
     *
     * @property cartId nullable: a ride may have no cart id.
     */
    data class RideRequested(
        val ride: Ride,
        val cartId: String?,
    ) : AnalyticsEvent(
        name = "order_completed",
        predefinedPayload =
            OrderCompletedPayload(
                order = ride.toRippleOrder(cartId),
                customProperties =
                    customPropertiesOf(
                        "distanceKm" to ride.distanceInKilometers(),
                        "waitingTime" to ride.waitingTime,
                        "numberOfPassengers" to ride.numberOfPassengers,
                        "hasReturn" to ride.hasReturn,
                    ),
            ),
    )

    /**
     * An in-flight ride was updated (see [DestinationEvent]).
     *
     * @property reason what changed.
     */
    data class RideUpdated(
        val ride: Ride,
        val cartId: String?,
        val reason: DestinationEvent,
    ) : AnalyticsEvent(
        name = "order_updated",
        predefinedPayload =
            OrderUpdatedPayload(
                order = ride.toRippleOrder(cartId),
                reason = reason.value,
                customProperties = customPropertiesOf("destinationChanged" to (reason == DestinationEvent.DestinationUpdated)),
            ),
    )

    /**
     * Ride cancelled by the [issuer]. [reasonCode] may be null.
     */
    data class RideCancelled(
        val ride: Ride,
        val cartId: String?,
        val issuer: UserRole,
        val reasonCode: String?,
    ) : AnalyticsEvent(
        name = "order_cancelled",
        predefinedPayload =
            OrderCancelledPayload(
                order = ride.toRippleOrder(cartId),
                issuer = issuer.value,
                customProperties = customPropertiesOf("cancellationReason" to reasonCode),
            ),
    )

    /**
     * Ride finished.
     *
     * @property cartId nullable, see [RideRequested].
     */
    data class RideFinished(
        val ride: Ride,
        val cartId: String?,
    ) : AnalyticsEvent(
        name = "order_product_fulfilled",
        predefinedPayload =
            OrderProductFulfilledPayload(
                order = ride.toRippleOrder(cartId),
                product = ride.toRippleProduct(),
            ),
    )

    /**
     * Ride rated.
     *
     * @property rating the given rating.
     */
    data class RideRated(
        val ride: Ride,
        val rating: Int,
    ) : AnalyticsEvent(
        name = "product_reviewed",
        predefinedPayload =
            ProductReviewedPayload(
                product = ride.toRippleProduct(),
                reviewId = "review_${ride.id}",
                rating = rating,
                customProperties = customPropertiesOf("orderId" to ride.id),
            ),
    )

    /**
     * Fulfillment status transition of the [ride]; the new status is [Ride.status] of the
     * [ride].
     */
    data class RideFulfillmentStatusChanged(
        val ride: Ride,
        val cartId: String?,
        val previousStatus: String?,
    ) : AnalyticsEvent(
        name = "order_fulfillment_status_updated",
        predefinedPayload =
            OrderFulfillmentStatusUpdatedPayload(
                order = ride.toRippleOrder(cartId),
                previousStatus = previousStatus,
                newStatus = ride.status.name,
            ),
    )
}
