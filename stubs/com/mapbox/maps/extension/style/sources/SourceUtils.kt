/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

/** The source helpers in their static form. */
object SourceUtils {
    @JvmStatic
    fun addSource(style: Style, source: Source) = style.addSource(source)
}
