/*
 * Wraps a String id in an inline value class, usually held as the bare String at runtime.
 */
package app.navigation12

import app.marker.TypeMarker

@JvmInline
@TypeMarker
value class SeasonId(val id: String)
