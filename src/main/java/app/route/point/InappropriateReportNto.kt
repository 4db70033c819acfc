/*
 * Serializable report payload holding a single string, poiId, with an empty companion.
 */
package app.route.point

import kotlinx.serialization.Serializable

@Serializable
data class InappropriateReportNto(
  val poiId: String,
) {
  companion object
}
