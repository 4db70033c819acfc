package app.ride.analytics

import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import java.util.UUID
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Tracks ride journey state changes and emits CDP analytics events.
 *
 * Handles:
 * - Ride lifecycle events (RideRequested, RideFinished, etc.)
 * - Analytics deduplication via state tracking
 * - Session ID management
 * - Error resilience (exceptions don't break UI)
 */
class RideCdpTracker(
    private val analytics: CrashReporter,
) {

    /**
     * Track ride status changes with deduplication.
     * Prevents duplicate events when same status observed multiple times.
     */
    fun logRideStatusChanged(ride: Ride) {
        // A stored status belonging to another ride counts as no previous status.
        val lastStatus = lastRideStatus?.takeIf { it.first == ride.id }
        if (lastStatus?.second == ride.status) return // Deduplicate
        // A ride first seen while still finding a driver emits nothing and records nothing, so its
        // next status is logged with no previous status.
        if (lastStatus == null && ride.status == RideStatus.FINDING_DRIVER) return

        // Recorded before any event is sent, so repeated calls with the same ride and status
        // return early.
        lastRideStatus = ride.id to ride.status
        // Read without generating, so events here may carry a null session id.
        val sessionId = this.sessionId

        when (ride.status) {
            RideStatus.FINISHED -> {
                logRideStatus(ride, sessionId, lastStatus?.second)
                trackEvent(AnalyticsEvent.RideFinished(ride, sessionId))
            }
            RideStatus.CANCELED -> {
                // A cancellation seen here is attributed to the driver. A passenger cancellation
                // recorded first through logRideCancelledByPassenger makes this call return early
                // at the duplicate check.
                logRideCancellation(ride = ride, issuer = UserRole.Driver, reason = null)
            }
            else -> {
                logRideStatus(ride, sessionId, lastStatus?.second)
            }
        }
    }

    /**
     * Track explicit ride status transitions.
     * Emits the fulfillment status changed event.
     */
    fun logRideStatus(ride: Ride, cartId: String?, previousStatus: RideStatus?) {
        trackEvent(AnalyticsEvent.RideFulfillmentStatusChanged(ride, cartId, previousStatus?.name))
    }

    /**
     * Track ride cancellation event (by driver or passenger).
     */
    fun logRideCancellation(ride: Ride, issuer: UserRole, reason: String?) {
        trackEvent(AnalyticsEvent.RideCancelled(ride, sessionId, issuer, reason))
    }

    /**
     * Track ride cancellation by passenger with deduplication.
     */
    fun logRideCancelledByPassenger(ride: Ride, reason: String?) {
        val last = lastRideStatus
        // Pair equality compares both the ride id and the status.
        if (last == (ride.id to RideStatus.CANCELED)) return // Deduplicate
        lastRideStatus = ride.id to RideStatus.CANCELED
        logRideCancellation(ride = ride, issuer = UserRole.Passenger, reason = reason)
    }

    /**
     * Track ride request creation.
     */
    fun logRideRequested(ride: Ride) {
        trackEvent(AnalyticsEvent.RideRequested(ride, getSessionId()))
        // Storing the current status makes the next identical status change return early, and
        // bypasses the finding-driver skip.
        lastRideStatus = ride.id to ride.status
        logRideStatus(ride, this.sessionId, null)
        // Clears the list, service and preview keys so those views emit again for this session.
        resetTrackingState()
    }

    /**
     * Track ride updates.
     */
    fun logRideUpdated(ride: Ride, reason: DestinationEvent) {
        trackEvent(AnalyticsEvent.RideUpdated(ride, sessionId, reason))
    }

    /**
     * Track service list viewed with deduplication.
     */
    fun logServicesListViewed(services: List<RideCdpService>) {
        // An empty list emits nothing and leaves the stored key unchanged.
        if (services.isEmpty()) return
        val sessionId = getSessionId()
        // The key holds service keys in order, so a reordered list counts as new.
        val key = sessionId to services.map { it.serviceKey }
        if (lastServicesListKey == key) return // Deduplicate
        lastServicesListKey = key
        trackEvent(AnalyticsEvent.ServicesListViewed(services))
    }

    /**
     * Track ride service selection with deduplication.
     */
    fun logServiceSelected(service: RideCdpService) {
        val sessionId = getSessionId()
        val key = sessionId to service.serviceKey
        if (lastServiceKey == key) return // Deduplicate
        lastServiceKey = key
        trackEvent(AnalyticsEvent.ServiceSelected(sessionId, service))
    }

    /**
     * Track ride options selected (waiting time, options, etc.).
     */
    fun logRideOptionsSelected(service: RideCdpService?, options: RideCdpRideOptions) {
        trackEvent(AnalyticsEvent.RideOptionsSelected(getSessionId(), service, options))
    }

    /**
     * Track destination selection with session generation.
     */
    fun logDestinationSelected(latitude: Double, longitude: Double, method: LocationSource) {
        // Clears the view keys but keeps any existing session id.
        resetTrackingState()
        trackEvent(AnalyticsEvent.DestinationSelected(getSessionId(), latitude, longitude, method))
    }

    /**
     * Track origin selection with session generation.
     */
    fun logOriginSelected(latitude: Double, longitude: Double, method: LocationSource) {
        resetTrackingState()
        trackEvent(AnalyticsEvent.OriginSelected(getSessionId(), latitude, longitude, method))
    }

    /**
     * Track checkout started.
     */
    fun logCheckoutStarted(entryPoint: SuperAppTileType) {
        // Always replaces the session id. Stored keys tied to the old id stop matching, so later
        // list, service and preview events emit again.
        val sessionId = generateSessionId()
        trackEvent(AnalyticsEvent.CheckoutStarted(sessionId, entryPoint.value))
    }

    /**
     * Track ride preview viewed with deduplication.
     */
    fun logPreviewViewed(
        service: RideCdpService,
        origin: Place?,
        destination: Place?,
        options: RideCdpRideOptions,
    ) {
        val sessionId = getSessionId()
        // Logged at most once per session id, whatever the service, places or options.
        if (lastPreviewSessionId == sessionId) return // Deduplicate
        lastPreviewSessionId = sessionId
        trackEvent(
            AnalyticsEvent.PreviewViewed(
                sessionId,
                service,
                origin,
                destination,
                options,
            ),
        )
    }

    /**
     * Track ride rating submitted.
     */
    fun logRideRated(ride: Ride, rating: Int) {
        trackEvent(AnalyticsEvent.RideRated(ride, rating))
    }

    /**
     * Get or generate session ID.
     */
    fun getSessionId(): String {
        return sessionId ?: generateSessionId()
    }

    // Private state and helpers

    @Volatile
    private var sessionId: String? = null
    private var lastServicesListKey: Pair<String, List<String>>? = null
    private var lastServiceKey: Pair<String, String>? = null
    private var lastPreviewSessionId: String? = null
    /**
     * Only the last ride seen is remembered.
     */
    private var lastRideStatus: Pair<RideId, RideStatus>? = null

    private fun generateSessionId(): String {
        return UUID.randomUUID().toString().also { sessionId = it }
    }

    /**
     * The session id and the last ride status are kept.
     */
    private fun resetTrackingState() {
        lastServicesListKey = null
        lastServiceKey = null
        lastPreviewSessionId = null
    }

    private fun trackEvent(event: AnalyticsEvent) {
        // Any Throwable from the reporter is printed and swallowed, so callers never see analytics
        // failures.
        try {
            analytics.trackEvent(event)
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
