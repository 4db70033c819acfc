/*
 * Lazily builds and caches a 24×24 filled vector drawing of a lidded box, exposed as an extension
 * property on SizesStability whose receiver is not read. On the first read, the getter builds one
 * black even-odd path inside an unclipped group, stores it in the file-private _box and returns
 * it. Later reads return the stored instance without rebuilding. The path has four closed
 * subpaths, and their nesting, not their order, decides which areas are inked.
 */
@file:JvmName("BoxIcon")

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

public val SizesStability.box: ImageVector
  get() {
    // The value is copied into a local so the null check smart-casts. A non-null value is returned
    // without building.
    val cached = _box
    if (cached != null) {
      return cached
    }
    return ImageVector.Builder(
        name = "Box",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).apply {
        // An EmptyPath clip means the group clips nothing, so the drawing matches a bare path.
        group(
          clipPathData = EmptyPath,
          name = ""
        ) {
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
            // This handle slot is a pill from x 9 to 15 at y 12–14 with radius-1 ends. It lies
            // inside the body hole defined further down, so even-odd fill inks it even though it
            // is listed first.
            moveTo(10f, 14f)
            horizontalLineTo(14f)
            // Each rounded corner is two cubics that meet at the arc's 45° point. Here
            // (14.7071,13.7071) is the centre (14,13) plus 0.7071 on both axes.
            curveTo(14.2652f, 14f, 14.5196f, 13.8946f, 14.7071f, 13.7071f)
            curveTo(14.8946f, 13.5196f, 15f, 13.2652f, 15f, 13f)
            curveTo(15f, 12.7348f, 14.8946f, 12.4804f, 14.7071f, 12.2929f)
            curveTo(14.5196f, 12.1054f, 14.2652f, 12f, 14f, 12f)
            horizontalLineTo(10f)
            curveTo(9.7348f, 12f, 9.4804f, 12.1054f, 9.2929f, 12.2929f)
            curveTo(9.1054f, 12.4804f, 9f, 12.7348f, 9f, 13f)
            curveTo(9f, 13.2652f, 9.1054f, 13.5196f, 9.2929f, 13.7071f)
            curveTo(9.4804f, 13.8946f, 9.7348f, 14f, 10f, 14f)
            close()
            // The outer outline joins two shapes. The lid spans x 2–22, y 3–10, with radius-3 top
            // corners and radius-1 bottom corners. The body spans x 4–20 down to y 21, with
            // radius-3 bottom corners.
            moveTo(19f, 3f)
            horizontalLineTo(5f)
            curveTo(4.2043f, 3f, 3.4413f, 3.3161f, 2.8787f, 3.8787f)
            curveTo(2.3161f, 4.4413f, 2f, 5.2043f, 2f, 6f)
            verticalLineTo(9f)
            curveTo(2f, 9.2652f, 2.1054f, 9.5196f, 2.2929f, 9.7071f)
            curveTo(2.4804f, 9.8946f, 2.7348f, 10f, 3f, 10f)
            horizontalLineTo(4f)
            verticalLineTo(18f)
            curveTo(4f, 18.7956f, 4.3161f, 19.5587f, 4.8787f, 20.1213f)
            curveTo(5.4413f, 20.6839f, 6.2043f, 21f, 7f, 21f)
            horizontalLineTo(17f)
            curveTo(17.7956f, 21f, 18.5587f, 20.6839f, 19.1213f, 20.1213f)
            curveTo(19.6839f, 19.5587f, 20f, 18.7956f, 20f, 18f)
            verticalLineTo(10f)
            horizontalLineTo(21f)
            curveTo(21.2652f, 10f, 21.5196f, 9.8946f, 21.7071f, 9.7071f)
            curveTo(21.8946f, 9.5196f, 22f, 9.2652f, 22f, 9f)
            verticalLineTo(6f)
            curveTo(22f, 5.2043f, 21.6839f, 4.4413f, 21.1213f, 3.8787f)
            curveTo(20.5587f, 3.3161f, 19.7956f, 3f, 19f, 3f)
            close()
            // This hole is the body interior, x 6–18, y 10–19, which leaves 2-unit walls. Its top
            // at y 10 leaves a 2-unit filled band below the lid hole, which ends at y 8.
            moveTo(18f, 18f)
            curveTo(18f, 18.2652f, 17.8946f, 18.5196f, 17.7071f, 18.7071f)
            curveTo(17.5196f, 18.8946f, 17.2652f, 19f, 17f, 19f)
            horizontalLineTo(7f)
            curveTo(6.7348f, 19f, 6.4804f, 18.8946f, 6.2929f, 18.7071f)
            curveTo(6.1054f, 18.5196f, 6f, 18.2652f, 6f, 18f)
            verticalLineTo(10f)
            horizontalLineTo(18f)
            verticalLineTo(18f)
            close()
            // This hole is the lid interior, x 4–20, y 5–8, with radius-1 top corners. It leaves a
            // 2-unit rim on the top and sides.
            moveTo(20f, 8f)
            horizontalLineTo(4f)
            verticalLineTo(6f)
            curveTo(4f, 5.7348f, 4.1054f, 5.4804f, 4.2929f, 5.2929f)
            curveTo(4.4804f, 5.1054f, 4.7348f, 5f, 5f, 5f)
            horizontalLineTo(19f)
            curveTo(19.2652f, 5f, 19.5196f, 5.1054f, 19.7071f, 5.2929f)
            curveTo(19.8946f, 5.4804f, 20f, 5.7348f, 20f, 6f)
            verticalLineTo(8f)
            close()
          }
        }
      }.build().also { _box = it }
  }

/**
 * This stays null until the first read of box; the getter fills it once.
 */
private var _box: ImageVector? = null
