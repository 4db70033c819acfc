/*
 * Describes a circle by its Compose color and integer size.
 */
package app.activitywidget

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class CircleDetail(val color: Color, val size: Int)
