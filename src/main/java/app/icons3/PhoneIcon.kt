/*
 * Lazily builds and caches a 24×24 filled vector drawing of a phone outline, exposed as an
 * extension property on SizesStability that never reads its receiver. The first read builds a
 * single black even-odd path directly in the builder, with no group. It stores the result in the
 * file-private _phone and returns it, and later reads return that instance.
 */
@file:JvmName("PhoneIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

public val SizesStability.phone: ImageVector
  get() {
    val cached = _phone
    if (cached != null) {
      return cached
    }
    return ImageVector.Builder(
        name = "Phone",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).apply {
        // Under even-odd fill, the body is filled and the screen rectangle inside it is a hole.
        // The bar and the square inside the screen are filled again.
        path(
          fill = SolidColor(Color(0xFF000000)),
          fillAlpha = 1f,
          stroke = null,
          strokeAlpha = 1f,
          strokeLineWidth = 0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.EvenOdd
        ) {
          // The outer body spans x 4–20, y 2–22 with radius-2 corners. Each corner is one cubic
          // that stops just short of the straight edge, followed by a short lineTo, for example to
          // (19.9945,3.8507) and then to (20,4).
          moveTo(18f, 2f)
          curveTo(19.0544f, 2f, 19.9182f, 2.8159f, 19.9945f, 3.8507f)
          lineTo(20f, 4f)
          verticalLineTo(20f)
          curveTo(20f, 21.0544f, 19.1841f, 21.9182f, 18.1493f, 21.9945f)
          lineTo(18f, 22f)
          horizontalLineTo(6f)
          curveTo(4.9456f, 22f, 4.0818f, 21.1841f, 4.0055f, 20.1493f)
          lineTo(4f, 20f)
          verticalLineTo(4f)
          curveTo(4f, 2.9456f, 4.8159f, 2.0818f, 5.8507f, 2.0055f)
          lineTo(6f, 2f)
          horizontalLineTo(18f)
          close()
          // This is the screen hole, x 6–18, y 4–20, which leaves a 2-unit frame on every side.
          moveTo(18f, 4f)
          horizontalLineTo(6f)
          verticalLineTo(20f)
          horizontalLineTo(18f)
          verticalLineTo(4f)
          close()
          // The bar spans x 9–15, y 16.5–18, and the square after it spans x 11–13, y 6–8. Both
          // lie inside the screen hole, so both are inked.
          moveTo(15f, 16.5f)
          verticalLineTo(18f)
          horizontalLineTo(9f)
          verticalLineTo(16.5f)
          horizontalLineTo(15f)
          close()
          moveTo(13f, 6f)
          verticalLineTo(8f)
          horizontalLineTo(11f)
          verticalLineTo(6f)
          horizontalLineTo(13f)
          close()
        }
      }.build().also { _phone = it }
  }

/**
 * This stays null until the first read of phone.
 */
private var _phone: ImageVector? = null
