/*
 * Builds a 24 by 24 dp black information glyph on the first read and returns the stored
 * ImageVector afterwards. A circle and two inner rectangles share one even-odd path, so the
 * rectangles show as gaps in the disc.
 */
@file:JvmName("CircledInfoIcon")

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

val ShapesStability.circledInfo: ImageVector
	get() {
		if (cachedIcon != null) {
			return cachedIcon!!
		}
		cachedIcon = Builder(
			name = "InfoFill",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp, 
			viewportWidth = 24f,
			viewportHeight = 24f
		).apply {
			path(
				fill = SolidColor(Color(0xFF000000)),
				pathFillType = EvenOdd
			) {
				// Four cubic curves approximate a circle of radius 10 centred at 12,12. The
				// control offsets of 5.52 are about 0.552 of the radius, which is the usual
				// quarter-arc factor.
				moveTo(12f, 2f)
				curveTo(17.52f, 2f, 22f, 6.48f, 22f, 12f)
				curveTo(22f, 17.52f, 17.52f, 22f, 12f, 22f)
				curveTo(6.48f, 22f, 2f, 17.52f, 2f, 12f)
				curveTo(2f, 6.48f, 6.48f, 2f, 12f, 2f)
				close()
				// This bar runs from y 11 to 17, and the next contour is a 2 by 2 dot from y 7 to
				// 9. Both lie between x 11 and 13, leaving a 2-unit gap between them.
				moveTo(11f, 17f)
				horizontalLineTo(13f)
				verticalLineTo(11f)
				horizontalLineTo(11f)
				verticalLineTo(17f)
				close()
				moveTo(11f, 9f)
				horizontalLineTo(13f)
				verticalLineTo(7f)
				horizontalLineTo(11f)
				verticalLineTo(9f)
				close()
			}
		}.build()
		return cachedIcon!!
	}
