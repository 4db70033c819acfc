/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

/** A style source, known by its id. */
abstract class Source(val sourceId: String) {
    abstract fun getType(): String
}

fun Style.addSource(source: Source) {
    putSource(source.sourceId, source)
}

fun Style.getSource(sourceId: String): Source? = source(sourceId) as? Source
