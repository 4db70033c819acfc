/*
 * Builds a 24×24 black vector icon, exposed as a `notif` extension property on `SizesStability`,
 * and caches it in a file-private field. The getter returns the cached instance when one exists.
 * Otherwise it builds the icon once and stores it. The single path uses an outer outline and two
 * inner subpaths, which the even-odd rule turns into holes.
 */
@file:JvmName("NotifIconKt")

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

public val SizesStability.notif: ImageVector
  get() {
    // Copied into a local `val` so the null check can smart-cast it to non-null; a mutable
    // top-level `var` cannot be smart-cast.
    val currentValue = _notif
    if (currentValue != null) return currentValue

    return ImageVector.Builder(
        name = "Notif",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      )
      .apply {
        // With `EvenOdd`, a point inside both the outer outline and an inner subpath is left
        // unfilled. For example, (12, 10) lies inside the outer outline and inside the subpath
        // starting at (12, 5), so it stays empty. A point inside only the outer outline is filled.
        path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
            StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
          // Outer outline: a 2-wide stem at x 11–13 from y 1, rounded sides reaching x 6 and 18, a
          // base spanning x 4–20 down to y 19, and a lobe centred at x 12 reaching y 21.
          moveTo(13.0f, 1.0f)
          lineTo(13.0008f, 3.0831f)
          curveTo(15.8381f, 3.5595f, 18.0f, 6.0273f, 18.0f, 9.0f)
          lineTo(18.0009f, 12.171f)
          curveTo(19.1074f, 12.5625f, 19.9157f, 13.5848f, 19.9938f, 14.8056f)
          lineTo(20.0f, 15.0f)
          verticalLineTo(19.0f)
          lineTo(14.8286f, 19.0012f)
          curveTo(14.7014f, 19.3608f, 14.506f, 19.6938f, 14.2515f, 19.9826f)
          curveTo(13.6862f, 20.6242f, 12.8723f, 21.0f, 12.0f, 21.0f)
          curveTo(11.1269f, 21.0f, 10.3124f, 20.6236f, 9.7471f, 19.981f)
          curveTo(9.4933f, 19.6926f, 9.2984f, 19.3602f, 9.1714f, 19.0013f)
          lineTo(4.0f, 19.0f)
          verticalLineTo(15.0f)
          curveTo(4.0f, 13.6937f, 4.8348f, 12.5825f, 6.0001f, 12.1707f)
          lineTo(6.0f, 9.0f)
          curveTo(6.0f, 6.0269f, 8.1624f, 3.5589f, 11.0002f, 3.0829f)
          lineTo(11.0f, 1.0f)
          horizontalLineTo(13.0f)
          close()
          // Hole spanning x 6–18, y 14–17, with rounded upper corners.
          moveTo(17.0f, 14.0f)
          horizontalLineTo(7.0f)
          curveTo(6.4872f, 14.0f, 6.0645f, 14.386f, 6.0067f, 14.8834f)
          lineTo(6.0f, 15.0f)
          verticalLineTo(17.0f)
          horizontalLineTo(18.0f)
          verticalLineTo(15.0f)
          curveTo(18.0f, 14.5266f, 17.6711f, 14.1301f, 17.2293f, 14.0264f)
          lineTo(17.1166f, 14.0067f)
          lineTo(17.0f, 14.0f)
          close()
          // Hole spanning x 8–16 from a rounded top at y 5 down to a flat bottom at y 12.
          moveTo(12.0f, 5.0f)
          curveTo(9.8578f, 5.0f, 8.1089f, 6.684f, 8.0049f, 8.8004f)
          lineTo(8.0f, 9.0f)
          verticalLineTo(12.0f)
          horizontalLineTo(16.0f)
          verticalLineTo(9.0f)
          curveTo(16.0f, 6.8578f, 14.316f, 5.1089f, 12.1996f, 5.0049f)
          lineTo(12.0f, 5.0f)
          close()
        }
      }
      .build()
      .also { _notif = it }
  }

/**
 * Null until the first read of `notif`. After that it holds the instance returned on every later
 * read.
 */
private var _notif: ImageVector? = null
