/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package recording

/** Alternative routes by route id, each with the leg of the primary route where it branches off. */
class AlternativesData(val alternatives: Map<String, AlternativeRouteInfo>) {
    class AlternativeRouteInfo(val legIndex: Int)
}
