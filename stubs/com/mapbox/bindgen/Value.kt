/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.bindgen

/** A value handed to the SDK's native side: a string, number, boolean, list or map, or null. */
class Value(val contents: Any?) {
    companion object {
        @JvmStatic
        fun nullValue(): Value = Value(null)
    }
}
