/*
 * Builds a 24 by 24 dp black four-pointed star on the first read and reuses the cached ImageVector
 * afterwards.
 */
@file:JvmName("SparkSmallIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.sparkSmall: ImageVector
	get() {
		if (cachedIcon != null) {
			return cachedIcon!!
		}
		cachedIcon = Builder(
			name = "Spark-small-fill copy",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			// One closed polygon with twelve edges; with this single contour, the even-odd rule
			// fills the whole interior.
			path(
				fill = SolidColor(Color(0xFF000000)),
				pathFillType = EvenOdd
			) {
				// The tips reach x 5 and 19 and y 5 and 19, so the star spans 14 of the 24 units.
				// The top and bottom tips are flat edges under one unit wide, for example x
				// 11.6224 to 12.3195 at the top.
				moveTo(14.4689f, 9.7848f)
				lineTo(12.3195f, 5f)
				horizontalLineTo(11.6224f)
				lineTo(9.8216f, 9.6667f)
				lineTo(5f, 11.4979f)
				verticalLineTo(12.2658f)
				lineTo(9.8216f, 14.2152f)
				lineTo(11.6224f, 19f)
				horizontalLineTo(12.4357f)
				lineTo(14.2365f, 14.2152f)
				lineTo(19f, 12.2658f)
				verticalLineTo(11.4979f)
				lineTo(14.4689f, 9.7848f)
				close()
			}
		}.build()
		return cachedIcon!!
	}
