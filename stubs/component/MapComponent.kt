/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package component

/** A part of the navigation map UI (route line, arrows, camera) that a host attaches to one map. */
interface MapComponent
