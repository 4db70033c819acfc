/*
 * Builds the error-in-circle ImageVector once, caches it in this file's private cachedVector, and
 * returns the cached instance on later reads of CircledError. All shapes sit in one path inside a
 * transform-free group, filled with NonZero and never stroked, on a 24 by 24 viewport.
 */
@file:JvmName("CircledErrorIcon")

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
 * Provides the **Error-circle** icon for use throughout the UI.
 */
public val SizesStability.CircledError: ImageVector
  get() {
    if (cachedVector != null) return cachedVector!!
    return ImageVector.Builder(
      name = "Error-circle",
      defaultWidth = Dp(24F),
      defaultHeight = Dp(24F),
      viewportWidth = 24F,
      viewportHeight = 24F,
    ).apply {
      group {
        // The ring depends on winding: the outer and inner circles run in opposite directions, so
        // NonZero leaves the area inside the inner circle empty, and the two bars are filled on
        // their own.
        path(
          fill = SolidColor(Color(0xFF000000L)),
          stroke = null,
          strokeLineWidth = 0F,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4F,
          pathFillType = PathFillType.NonZero,
        ) {
          moveTo(11F, 15F)
          horizontalLineTo(13F)
          verticalLineTo(17F)
          horizontalLineTo(11F)
          verticalLineTo(15F)
          close()
          moveTo(11F, 7F)
          horizontalLineTo(13F)
          verticalLineTo(13F)
          horizontalLineTo(11F)
          verticalLineTo(7F)
          close()
          // Outer circle of radius 10 about (12, 12); the control offset of 5.52 is 0.552 times
          // the radius, the usual cubic quarter-circle approximation. The inner circle below uses
          // 4.41 for radius 8.
          moveTo(12F, 2F)
          curveTo(6.48F, 2F, 2F, 6.48F, 2F, 12F)
          curveTo(2F, 17.52F, 6.48F, 22F, 12F, 22F)
          curveTo(17.52F, 22F, 22F, 17.52F, 22F, 12F)
          curveTo(22F, 6.48F, 17.52F, 2F, 12F, 2F)
          close()
          moveTo(12F, 20F)
          curveTo(7.59F, 20F, 4F, 16.41F, 4F, 12F)
          curveTo(4F, 7.59F, 7.59F, 4F, 12F, 4F)
          curveTo(16.41F, 4F, 20F, 7.59F, 20F, 12F)
          curveTo(20F, 16.41F, 16.41F, 20F, 12F, 20F)
          close()
        }
      }
    }.build().also {
          cachedVector = it
      }
  }

private var cachedVector: ImageVector? = null
