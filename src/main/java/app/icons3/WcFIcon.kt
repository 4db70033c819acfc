/*
 * Supplies a 24 by 24 figure drawn as a 2-unit-thick outline plus a separate small square. It is
 * built on first access and then returned from a file-private cache.
 */
@file:JvmName("WcFIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

val SizesStability.wcF: ImageVector
	get() {
		if (wcFIcon != null) {
			return wcFIcon!!
		}
		wcFIcon = ImageVector.Builder(
			name = "WcF",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f,
		).apply {
			group {
				// EvenOdd fill cuts the third subpath out of the first because it lies wholly
				// inside it. The square at x 4.3 to 6.3 lies outside, crosses one boundary and is
				// painted solid.
				path(
					fill = SolidColor(Color(0xFF000000)),
					stroke = null,
					strokeLineWidth = 0.0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f,
					pathFillType = PathFillType.EvenOdd,
				) {
					// The outer edges sit 2 units beyond the hole's matching edges, which gives
					// the even band: x 19.06 against 17.06, x 3 against 5, y 9.5 against 11.5, and
					// y 22 against 20.
					moveTo(17.2992f, 2.0f)
					lineTo(17.299f, 4.0f)
					horizontalLineTo(19.0564f)
					lineTo(19.056f, 20.0f)
					horizontalLineTo(20.9969f)
					verticalLineTo(22.0f)
					horizontalLineTo(7.2992f)
					verticalLineTo(20.0f)
					horizontalLineTo(11.467f)
					lineTo(11.4673f, 18.9797f)
					curveTo(11.4673f, 17.9253f, 10.6514f, 17.0615f, 9.6166f, 16.9851f)
					lineTo(9.4673f, 16.9797f)
					horizontalLineTo(8.2337f)
					curveTo(5.3432f, 16.9797f, 3.0f, 14.6365f, 3.0f, 11.746f)
					verticalLineTo(9.5f)
					horizontalLineTo(12.4672f)
					lineTo(12.4673f, 7.0f)
					curveTo(12.4673f, 5.4023f, 13.7162f, 4.0963f, 15.291f, 4.0051f)
					lineTo(15.299f, 4.005f)
					lineTo(15.2992f, 2.0f)
					horizontalLineTo(17.2992f)
					close()
					// This square is 2 by 2 and spans y 20 to 22 like the bottom bar. It ends at x
					// 6.3, one unit short of the bar's left end at 7.3.
					moveTo(6.2992f, 20.0f)
					verticalLineTo(22.0f)
					horizontalLineTo(4.2992f)
					verticalLineTo(20.0f)
					horizontalLineTo(6.2992f)
					close()
					moveTo(17.0562f, 6.0f)
					horizontalLineTo(15.4673f)
					curveTo(14.915f, 6.0f, 14.4673f, 6.4477f, 14.4673f, 7.0f)
					verticalLineTo(11.5f)
					horizontalLineTo(4.9992f)
					lineTo(5.0f, 11.746f)
					curveTo(5.0f, 13.4703f, 6.3496f, 14.8794f, 8.0501f, 14.9745f)
					lineTo(8.2337f, 14.9797f)
					horizontalLineTo(9.4673f)
					curveTo(11.6764f, 14.9797f, 13.4673f, 16.7705f, 13.4673f, 18.9797f)
					lineTo(13.4672f, 20.0f)
					horizontalLineTo(17.0562f)
					verticalLineTo(6.0f)
					close()
				}
			}
		}.build()
		return wcFIcon!!
	}

private var wcFIcon: ImageVector? = null
