/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package app.navigation.routeline

/** The handle of an installed map UI part; uninstall removes it again. */
fun interface RouteLineInstaller {
    fun uninstall()
}
