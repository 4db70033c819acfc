/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.core

import com.mapbox.bindgen.Expected

/** The routes that were set; alternatives that could not be used are listed with their reason. */
class RoutesSetSuccess(val ignoredAlternatives: Map<String, RoutesSetError> = emptyMap())

/** Why routes could not be set. */
class RoutesSetError(val message: String)

/** Gets the outcome of one setNavigationRoutes call. */
fun interface RoutesSetCallback {
    fun onRoutesSet(result: Expected<RoutesSetError, RoutesSetSuccess>)
}
