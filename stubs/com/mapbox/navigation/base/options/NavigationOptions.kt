/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.base.options

import android.content.Context
import com.mapbox.android.core.location.LocationEngine

/** The settings a navigator is built with: the app context, the access token and the location source. */
class NavigationOptions private constructor(
    val applicationContext: Context,
    val accessToken: String?,
    val locationEngine: LocationEngine?,
) {
    class Builder(context: Context) {
        private val applicationContext: Context = context.applicationContext ?: context
        private var accessToken: String? = null
        private var locationEngine: LocationEngine? = null

        fun accessToken(accessToken: String?): Builder = apply { this.accessToken = accessToken }

        fun locationEngine(locationEngine: LocationEngine): Builder = apply { this.locationEngine = locationEngine }

        fun build(): NavigationOptions = NavigationOptions(applicationContext, accessToken, locationEngine)
    }
}
