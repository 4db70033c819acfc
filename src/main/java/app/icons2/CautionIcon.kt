/*
 * Builds a 24 by 24 dp black warning glyph on the first read and returns that same ImageVector on
 * later reads through the file-private cache. One even-odd path draws a rounded triangle, and two
 * inner rectangles become holes cut through it.
 */
@file:JvmName("CautionIcon")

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

val ShapesStability.caution: ImageVector
	get() {
		// A non-null cache means the vector was already built, so the builder work is skipped; the
		// receiver is never read.
		if (cachedIcon != null) {
			return cachedIcon!!
		}
		cachedIcon = Builder(
			name = "CautionFill", 
			defaultWidth = 24.dp, 
			defaultHeight = 24.dp, 
			viewportWidth = 24f, 
			viewportHeight = 24f
		).apply {
			// Even-odd fill leaves any area inside two contours empty, so the rectangles below
			// punch through the triangle instead of adding to it.
			path(
				fill = SolidColor(Color(0xFF000000)),
				pathFillType = EvenOdd
			) {
				moveTo(14.2981f, 5.1103f)
				lineTo(14.4066f, 5.2583f)
				lineTo(21.5519f, 15.6601f)
				curveTo(21.8839f, 16.1434f, 22.0616f, 16.7158f, 22.0616f, 17.3021f)
				curveTo(22.0616f, 18.8465f, 20.8543f, 20.109f, 19.332f, 20.1972f)
				lineTo(19.1616f, 20.2021f)
				horizontalLineTo(4.9003f)
				curveTo(4.3159f, 20.2021f, 3.7452f, 20.0256f, 3.2629f, 19.6956f)
				curveTo(1.9918f, 18.8261f, 1.63f, 17.1241f, 2.4079f, 15.8193f)
				lineTo(2.5068f, 15.6647f)
				lineTo(9.6228f, 5.2628f)
				curveTo(9.7843f, 5.0267f, 9.9797f, 4.8161f, 10.2023f, 4.6376f)
				lineTo(10.3743f, 4.5099f)
				lineTo(10.5287f, 4.4108f)
				curveTo(11.7799f, 3.6615f, 13.3991f, 3.962f, 14.2981f, 5.1103f)
				close()
				// This hole spans x 11 to 13 and y 15 to 17, a 2 by 2 square near the base.
				moveTo(13f, 15f)
				horizontalLineTo(11f)
				verticalLineTo(17f)
				horizontalLineTo(13f)
				verticalLineTo(15f)
				close()
				// This hole spans y 8.5 to 13 at the same x range, a 2 by 4.5 bar that sits 2
				// units above the square.
				moveTo(13f, 8.5f)
				horizontalLineTo(11f)
				verticalLineTo(13f)
				horizontalLineTo(13f)
				verticalLineTo(8.5f)
				close()
			}
		}.build()
		return cachedIcon!!
	}
