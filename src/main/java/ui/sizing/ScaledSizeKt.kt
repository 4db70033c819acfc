package ui.sizing

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Reports the child's height multiplied by scale, truncated by toInt(): 101 px at 0.5 gives 50.
 * The child is still measured with the full incoming constraints.
 */
fun measureHeight(scale: Float): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
  // Measure the child with the incoming constraints.
  val placeable = measurable.measure(constraints)
  // Send the calculated size to the parent and place the child. The child will be placed
  // at x = 0, y = 0 since we're not offsetting the placement of the child.
  layout(
    placeable.measuredWidth, (placeable.measuredHeight * scale).toInt()
  ) {
    placeable.placeRelative(x = 0, y = 0)
  }
}

/**
 * Same as measureHeight but scales width: 200 px at 1.5 reports 300, and height is unchanged.
 */
fun measureWidth(scale: Float): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
  val placeable = measurable.measure(constraints)
  layout(
    (placeable.measuredWidth * scale).toInt(), placeable.measuredHeight
  ) {
    placeable.placeRelative(x = 0, y = 0)
  }
}
