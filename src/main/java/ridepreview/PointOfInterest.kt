/*
 * Holds a point of interest's type as a plain, unvalidated string.
 */
package ridepreview

data class PointOfInterest(
  val type: String,
)
