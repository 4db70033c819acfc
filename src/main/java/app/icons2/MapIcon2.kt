/*
 * Builds a 32 by 32 dp coloured map tile with a location pin on the first read, then serves the
 * cached ImageVector. Seven paths are added in order, and later ones paint over earlier ones. The
 * order is: a light rounded square, its one-unit border, white road bands, a grey dash, a gradient
 * pin, the pin's outline and a white centre dot. Reordering the path calls changes what stays
 * visible.
 */
@file:JvmName("MapIcon2")

package app.icons2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.orangeMapIcon: ImageVector
	get() {
		if (cachedIcon != null) {
			return cachedIcon!!
		}
		// The viewport equals the default size, so one viewport unit maps to one dp.
		cachedIcon = Builder(
			name = "Map icon",
			defaultWidth = 32.dp,
			defaultHeight = 32.dp,
			viewportWidth = 32f,
			viewportHeight = 32f
		).apply {
			path(
				fill = SolidColor(Color(0xFFE5EAEA)),
				pathFillType = NonZero
			) {
				// Three corners use radius 6, while the top right corner curves from 24,0 to 32,8,
				// giving it radius 8.
				moveTo(0f, 6f)
				curveTo(0f, 2.6863f, 2.6863f, 0f, 6f, 0f)
				horizontalLineTo(24f)
				curveTo(28.4183f, 0f, 32f, 3.5817f, 32f, 8f)
				verticalLineTo(26f)
				curveTo(32f, 29.3137f, 29.3137f, 32f, 26f, 32f)
				horizontalLineTo(6f)
				curveTo(2.6863f, 32f, 0f, 29.3137f, 0f, 26f)
				verticalLineTo(6f)
				close()
			}
			// This path holds the outer outline plus the same shape inset by 1 unit. Even-odd fill
			// leaves only the 1-unit ring between them, which draws a darker border over the
			// background.
			path(
				fill = SolidColor(Color(0xFFCED6D6)),
				pathFillType = EvenOdd
			) {
				moveTo(24f, 1f)
				horizontalLineTo(6f)
				curveTo(3.2386f, 1f, 1f, 3.2386f, 1f, 6f)
				verticalLineTo(26f)
				curveTo(1f, 28.7614f, 3.2386f, 31f, 6f, 31f)
				horizontalLineTo(26f)
				curveTo(28.7614f, 31f, 31f, 28.7614f, 31f, 26f)
				verticalLineTo(8f)
				curveTo(31f, 4.134f, 27.866f, 1f, 24f, 1f)
				close()
				moveTo(6f, 0f)
				curveTo(2.6863f, 0f, 0f, 2.6863f, 0f, 6f)
				verticalLineTo(26f)
				curveTo(0f, 29.3137f, 2.6863f, 32f, 6f, 32f)
				horizontalLineTo(26f)
				curveTo(29.3137f, 32f, 32f, 29.3137f, 32f, 26f)
				verticalLineTo(8f)
				curveTo(32f, 3.5817f, 28.4183f, 0f, 24f, 0f)
				horizontalLineTo(6f)
				close()
			}
			// One non-zero polygon forms a vertical band from x 13 to 19 and a horizontal band
			// from y 16 to 22 that cross. On the upper right, a diagonal step joins 19,13.027 to
			// 21.9859,16.
			path(
				fill = SolidColor(Color(0xFFFFFFFF)),
				pathFillType = NonZero
			) {
				moveTo(13f, 1.0029f)
				horizontalLineTo(19f)
				verticalLineTo(13.027f)
				lineTo(21.9859f, 16f)
				horizontalLineTo(31f)
				verticalLineTo(22f)
				horizontalLineTo(19f)
				verticalLineTo(31f)
				horizontalLineTo(13f)
				verticalLineTo(22f)
				horizontalLineTo(1f)
				verticalLineTo(16f)
				horizontalLineTo(13f)
				verticalLineTo(1.0029f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFFD6D6D6)),
				pathFillType = NonZero
			) {
				// This is a 5.0264 by 2 pill with radius-1 ends, centred at 24,19 directly under
				// the pin tip.
				moveTo(21.4868f, 19f)
				curveTo(21.4868f, 18.4477f, 21.9345f, 18f, 22.4868f, 18f)
				horizontalLineTo(25.5132f)
				curveTo(26.0655f, 18f, 26.5132f, 18.4477f, 26.5132f, 19f)
				curveTo(26.5132f, 19.5523f, 26.0655f, 20f, 25.5132f, 20f)
				horizontalLineTo(22.4868f)
				curveTo(21.9345f, 20f, 21.4868f, 19.5523f, 21.4868f, 19f)
				close()
			}
			// Gradient offsets are in viewport units and run almost horizontally across the tile,
			// so over the pin's x range of 16 to 32 the colour darkens from left to right. The
			// middle stop sits at about half way.
			path(
				fill = Brush.linearGradient(
					0f to Color(0xFFFF7733),
					.50153f to Color(0xFFFF5722),
					1f to Color(0xFFE64917),
					start = Offset(0f, 0f),
					end = Offset(32.7562f, .793721f)
				),
				pathFillType = NonZero
			) {
				// The pin is a teardrop spanning x 16 to 32, with its tip at 24,19.
				moveTo(24f, 0f)
				curveTo(19.8f, 0f, 16f, 3.22f, 16f, 8.2f)
				curveTo(16f, 11.52f, 18.67f, 14.45f, 24f, 19f)
				curveTo(29.33f, 14.45f, 32f, 11.52f, 32f, 8.2f)
				curveTo(32f, 3.22f, 28.2f, 0f, 24f, 0f)
				close()
			}
			// This uses the same even-odd ring technique as the border: the pin outline minus a
			// copy inset by about 1 unit leaves a thin edge. The inner tip stops at y 17.6816,
			// against 19 for the outer tip.
			path(
				fill = SolidColor(Color(0xFFD05840)),
				pathFillType = EvenOdd
			) {
				moveTo(24f, 1f)
				curveTo(20.3212f, 1f, 17f, 3.8029f, 17f, 8.2f)
				curveTo(17f, 9.5616f, 17.5379f, 10.9128f, 18.7908f, 12.5251f)
				curveTo(19.9512f, 14.0182f, 21.6705f, 15.6665f, 24f, 17.6816f)
				curveTo(26.3295f, 15.6665f, 28.0488f, 14.0182f, 29.2092f, 12.5251f)
				curveTo(30.4621f, 10.9128f, 31f, 9.5616f, 31f, 8.2f)
				curveTo(31f, 3.8029f, 27.6788f, 1f, 24f, 1f)
				close()
				moveTo(16f, 8.2f)
				curveTo(16f, 3.22f, 19.8f, 0f, 24f, 0f)
				curveTo(28.2f, 0f, 32f, 3.22f, 32f, 8.2f)
				curveTo(32f, 11.52f, 29.33f, 14.45f, 24f, 19f)
				curveTo(18.67f, 14.45f, 16f, 11.52f, 16f, 8.2f)
				close()
			}
			// This is a circle of radius 3 at 24,8, built from four curves with control offset
			// 1.6569, about 0.552 of 3.
			path(
				fill = SolidColor(Color(0xFFFFFFFF)),
				pathFillType = NonZero
			) {
				moveTo(27f, 8f)
				curveTo(27f, 9.6568f, 25.6569f, 11f, 24f, 11f)
				curveTo(22.3431f, 11f, 21f, 9.6568f, 21f, 8f)
				curveTo(21f, 6.3432f, 22.3431f, 5f, 24f, 5f)
				curveTo(25.6569f, 5f, 27f, 6.3432f, 27f, 8f)
				close()
			}
		}.build()
		return cachedIcon!!
	}
