/*
 * Lazily builds and caches a 24×24 filled vector drawing of two stacked banknotes, exposed as an
 * extension property on SizesStability whose receiver is never read. When the file-private
 * _banknoteTwo is set, the getter returns it. Otherwise it builds one black even-odd path inside
 * an unclipped group and stores the result. So the builder runs only on the first read, and each
 * later read returns that same instance.
 */
@file:JvmName("BanknoteTwoIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

public val SizesStability.banknoteTwo: ImageVector
  get() {
    // The value is copied into a local so the null check smart-casts. A non-null value means the
    // icon was already built and is returned unchanged.
    val cached = _banknoteTwo
    if (cached != null) {
      return cached
    }
    // The viewport equals the 24 dp default size, so at that size one path unit is one dp.
    return ImageVector.Builder(
        name = "BanknoteTwo",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).apply {
        group(
          clipPathData = EmptyPath,
          name = ""
        ) {
          // Even-odd fill inks a point only if it lies inside an odd number of the subpaths below.
          // So the outer outline is filled, the front rectangle and the back strip cut holes, the
          // ring and the two dots inside the rectangle are filled again, and the small centre
          // circle is a hole.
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
            // This outer outline is the union of the back note (x 4–23, y 5–16) and the front note
            // (x 1–19, y 9–19), traced as one stepped polygon.
            moveTo(23f, 5f)
            verticalLineTo(16f)
            horizontalLineTo(19f)
            verticalLineTo(19f)
            horizontalLineTo(1f)
            verticalLineTo(9f)
            lineTo(4f, 8.999f)
            verticalLineTo(5f)
            horizontalLineTo(23f)
            close()
            moveTo(17f, 11f)
            horizontalLineTo(3f)
            verticalLineTo(17f)
            horizontalLineTo(17f)
            verticalLineTo(11f)
            close()
            // Four cubics through (10,11.75), (12.25,14), (10,16.25) and (7.75,14) trace a circle
            // of radius 2.25 centred on (10,14).
            moveTo(10f, 11.75f)
            curveTo(11.2426f, 11.75f, 12.25f, 12.7574f, 12.25f, 14f)
            curveTo(12.25f, 15.2426f, 11.2426f, 16.25f, 10f, 16.25f)
            curveTo(8.7574f, 16.25f, 7.75f, 15.2426f, 7.75f, 14f)
            curveTo(7.75f, 12.7574f, 8.7574f, 11.75f, 10f, 11.75f)
            close()
            moveTo(14.5f, 13f)
            curveTo(15.0523f, 13f, 15.5f, 13.4477f, 15.5f, 14f)
            curveTo(15.5f, 14.5523f, 15.0523f, 15f, 14.5f, 15f)
            curveTo(13.9477f, 15f, 13.5f, 14.5523f, 13.5f, 14f)
            curveTo(13.5f, 13.4477f, 13.9477f, 13f, 14.5f, 13f)
            close()
            moveTo(5.5f, 13f)
            curveTo(6.0523f, 13f, 6.5f, 13.4477f, 6.5f, 14f)
            curveTo(6.5f, 14.5523f, 6.0523f, 15f, 5.5f, 15f)
            curveTo(4.9477f, 15f, 4.5f, 14.5523f, 4.5f, 14f)
            curveTo(4.5f, 13.4477f, 4.9477f, 13f, 5.5f, 13f)
            close()
            // This circle has radius 0.75 and the same centre, one nesting level deeper, so it
            // stays unfilled and turns the disc into a ring.
            moveTo(10f, 13.25f)
            curveTo(9.5858f, 13.25f, 9.25f, 13.5858f, 9.25f, 14f)
            curveTo(9.25f, 14.4142f, 9.5858f, 14.75f, 10f, 14.75f)
            curveTo(10.4142f, 14.75f, 10.75f, 14.4142f, 10.75f, 14f)
            curveTo(10.75f, 13.5858f, 10.4142f, 13.25f, 10f, 13.25f)
            close()
            // This L-shaped hole is a strip at x 6–21, y 7–9 plus another at x 19–21, y 9–14. It
            // leaves a 2-unit band of the back note visible around it.
            moveTo(21f, 7f)
            horizontalLineTo(6f)
            verticalLineTo(8.999f)
            lineTo(19f, 9f)
            verticalLineTo(14f)
            horizontalLineTo(21f)
            verticalLineTo(7f)
            close()
          }
        }
      }.build().also { _banknoteTwo = it }
  }

/**
 * This stays null until the first read of banknoteTwo, then holds the built icon; nothing here
 * resets it.
 */
private var _banknoteTwo: ImageVector? = null
