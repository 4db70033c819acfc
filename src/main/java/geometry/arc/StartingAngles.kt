/*
 * Holds both endpoint angles, in degrees, and the circle's bounding oval.
 */
package geometry.arc

import android.graphics.RectF

data class StartingAngles(
  val firstAngle: Float,
  val secondAngle: Float,
  val oval: RectF,
)
