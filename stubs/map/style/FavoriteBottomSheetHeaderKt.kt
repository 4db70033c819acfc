/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package map.style

/** The failure of a nearest-route lookup: no route line lies within the tap tolerance. */
class FavoriteBottomSheetHeaderKt(val errorMessage: String)
