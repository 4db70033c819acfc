/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package navigation.reroute

/** Where a reroute stands; it rests at Idle until a reroute starts. */
sealed class RerouteState {
    object Idle : RerouteState()
}
