/*
 * Builds the vertical three-dot ImageVector on the first read of MoreVertical, keeps it in
 * cachedVector, and returns that instance on each later read. Because cachedVector is private at
 * top level, it is visible only in this file, so the same name in the other icon files refers to
 * separate caches. Each dot is its own filled, unstroked path within one group on a 24 by 24
 * viewport.
 */
@file:JvmName("MoreVerticalIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.theme2.SizesStability

/**
 * Provides the **More-vertical copy 2** icon for use throughout the UI.
 */
public val SizesStability.MoreVertical: ImageVector
  get() {
    if (cachedVector != null) return cachedVector!!
    return ImageVector.Builder(
      name = "More-vertical copy 2",
      defaultWidth = Dp(24F),
      defaultHeight = Dp(24F),
      viewportWidth = 24F,
      viewportHeight = 24F,
    ).apply {
      group {
        path(
          fill = SolidColor(Color(0xFF000000L)),
          stroke = null,
          strokeLineWidth = 0F,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4F,
          pathFillType = PathFillType.NonZero,
        ) {
          // Top dot: radius 1.5 about (12, 6.5); 0.8284 is 1.5 times 0.5523, the cubic offset for
          // a quarter circle.
          moveTo(13.5F, 6.5F)
          curveTo(13.5F, 7.3284F, 12.8284F, 8F, 12F, 8F)
          curveTo(11.1716F, 8F, 10.5F, 7.3284F, 10.5F, 6.5F)
          curveTo(10.5F, 5.6716F, 11.1716F, 5F, 12F, 5F)
          curveTo(12.8284F, 5F, 13.5F, 5.6716F, 13.5F, 6.5F)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF000000L)),
          stroke = null,
          strokeLineWidth = 0F,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4F,
          pathFillType = PathFillType.NonZero,
        ) {
          // Middle dot, same radius, about (12, 12), which is 5.5 below the top dot and keeps the
          // three evenly spaced.
          moveTo(13.5F, 12F)
          curveTo(13.5F, 12.8284F, 12.8284F, 13.5F, 12F, 13.5F)
          curveTo(11.1716F, 13.5F, 10.5F, 12.8284F, 10.5F, 12F)
          curveTo(10.5F, 11.1716F, 11.1716F, 10.5F, 12F, 10.5F)
          curveTo(12.8284F, 10.5F, 13.5F, 11.1716F, 13.5F, 12F)
          close()
        }
        path(
          fill = SolidColor(Color(0xFF000000L)),
          stroke = null,
          strokeLineWidth = 0F,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4F,
          pathFillType = PathFillType.NonZero,
        ) {
          // Bottom dot about (12, 17.5), traced from its lowest point (12, 19); as a lone subpath,
          // its direction does not change the NonZero fill.
          moveTo(12F, 19F)
          curveTo(12.8284F, 19F, 13.5F, 18.3284F, 13.5F, 17.5F)
          curveTo(13.5F, 16.6716F, 12.8284F, 16F, 12F, 16F)
          curveTo(11.1716F, 16F, 10.5F, 16.6716F, 10.5F, 17.5F)
          curveTo(10.5F, 18.3284F, 11.1716F, 19F, 12F, 19F)
          close()
        }
      }
    }.build().also {
          cachedVector = it
      }
  }

private var cachedVector: ImageVector? = null
