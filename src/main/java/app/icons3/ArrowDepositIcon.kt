/*
 * Supplies a 24 by 24 vector holding one filled outline. It is built on the first read of the
 * extension property and kept in a file-private variable. Every later read, from any
 * SizesStability receiver, returns that same ImageVector instance.
 */
@file:JvmName("ArrowDepositIcon")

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

val SizesStability.arrowDeposit: ImageVector
	get() {
		if (arrowDepositIcon != null) {
			return arrowDepositIcon!!
		}
		arrowDepositIcon = ImageVector.Builder(
			name = "Arrow deposit24px",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f,
		).apply {
			group {
				path(
					fill = SolidColor(Color(0xFF000000)),
					stroke = null,
					strokeLineWidth = 0.0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4.0f,
					pathFillType = PathFillType.NonZero,
				) {
					// Points (6, 16.59) and (7.41, 18) differ by 1.41 on each axis, so the
					// diagonal band is about 2 units across, the same thickness as the corner
					// arms.
					moveTo(8.0f, 6.0f)
					verticalLineTo(8.0f)
					horizontalLineTo(14.59f)
					lineTo(6.0f, 16.59f)
					lineTo(7.41f, 18.0f)
					lineTo(16.0f, 9.41f)
					verticalLineTo(16.0f)
					horizontalLineTo(18.0f)
					verticalLineTo(6.0f)
					horizontalLineTo(8.0f)
					close()
				}
			}
		}.build()
		return arrowDepositIcon!!
	}

private var arrowDepositIcon: ImageVector? = null
