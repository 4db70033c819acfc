/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps

import android.content.Context

class ResourceOptions private constructor(val accessToken: String) {
    class Builder {
        private var accessToken: String = ""

        fun accessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }

        fun build(): ResourceOptions = ResourceOptions(accessToken)
    }
}

class MapInitOptions @JvmOverloads constructor(
    val context: Context,
    val resourceOptions: ResourceOptions = ResourceOptions.Builder().build(),
)
