/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.routing

/** A failed route request; a retryable one may be sent again unchanged. */
class RouteError(val message: String, val isRetryable: Boolean)
