/*
 * Holds a point of interest's type as a plain, unvalidated string.
 */
package torvavex

data class PointOfInterest(
  val type: String,
)
