/*
 * Finds the circle on which the chord p1–p2 spans a central angle of `angle` degrees. Returns both
 * endpoints' angles around that center and the circle's bounding square.
 */
package geometry.arc

import android.graphics.Point
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

fun startAngleOf(
  p1: Point,
  p2: Point,
  angle: Float,
): StartingAngles {
  val radiusAngle = Math.toRadians(angle.toDouble())
  val baseLineX = (p2.x - p1.x).toDouble()
  val baseLineY = (p2.y - p1.y).toDouble()
  val baseLineLength = sqrt(baseLineX * baseLineX + baseLineY * baseLineY)
  // The radius is half the chord over sin(θ/2); for p1=(0,0), p2=(2,0) and angle 90, this is 1/sin
  // 45° ≈ 1.414.
  val radius = baseLineLength / 2 / sin(radiusAngle / 2)
  val baseLineMidX = (p2.x + p1.x) / 2.0
  val baseLineMidY = (p2.y + p1.y) / 2.0
  // Distance from the chord's midpoint to the circle's center
  val d = (baseLineLength / 2) / tan(radiusAngle / 2)
  val perpAngle = (Math.PI / 2) - atan2(baseLineY, baseLineX)

  // The center is the midpoint shifted d along (−sin φ, cos φ), where φ is the chord's direction;
  // the example gives center (1,1).
  val centerX = baseLineMidX - d * cos(perpAngle)
  val centerY = baseLineMidY + d * sin(perpAngle)

  // The result is in degrees, in −180..180, measured from the positive x axis; the example gives
  // −135 here and −45 for p2.
  val angleOfPoint1AndCandidate =
    Math
      .toDegrees(
        atan2(
          p1.y - centerY,
          p1.x - centerX,
        ),
      ).toFloat()
  val angleOfPoint2AndCandidate =
    Math
      .toDegrees(
        atan2(
          p2.y - centerY,
          p2.x - centerX,
        ),
      ).toFloat()

  val area =
    RectF(
      (centerX - radius).toFloat(),
      (centerY - radius).toFloat(),
      (centerX + radius).toFloat(),
      (centerY + radius).toFloat(),
    )
  return StartingAngles(angleOfPoint1AndCandidate, angleOfPoint2AndCandidate, area)
}
