/*
 * Holds one arc whose points are already screen positions, with its style and whether it is drawn
 * curved.
 */
package app.compose.map

import android.graphics.PointF
import kotlinx.collections.immutable.ImmutableList

data class ComposeArc(
  val id: String,
  val points: ImmutableList<PointF>,
  val arcStyle: ArcStyle,
  val isCurved: Boolean,
)
