/*
 * Builds the two-arrow circular ImageVector for Round on the first read and returns the instance
 * cached in cachedVector afterwards. One NonZero path holds two arrow-tipped arcs, the second a
 * 180-degree turn of the first about (12, 12), on a 24 by 24 viewport with no stroke.
 */
@file:JvmName("RoundIcon")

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
 * Provides the **Round** icon for use throughout the UI.
 */
public val SizesStability.Round: ImageVector
  get() {
    if (cachedVector != null) return cachedVector!!
    return ImageVector.Builder(
      name = "Round",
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
          // Upper arrow: the head tip is at (8, 5), then a band between radius 6 and radius 8
          // around (12, 12) sweeps from the top to (17.3, 14.8).
          moveTo(12F, 4F)
          verticalLineTo(1F)
          lineTo(8F, 5F)
          lineTo(12F, 9F)
          verticalLineTo(6F)
          curveTo(15.31F, 6F, 18F, 8.69F, 18F, 12F)
          curveTo(18F, 13.01F, 17.75F, 13.97F, 17.3F, 14.8F)
          lineTo(18.76F, 16.26F)
          curveTo(19.54F, 15.03F, 20F, 13.57F, 20F, 12F)
          curveTo(20F, 7.58F, 16.42F, 4F, 12F, 4F)
          close()
          // Mirror of the upper arrow: each coordinate c maps to 24 minus c, so (18.76, 16.26)
          // becomes (5.24, 7.74) and the tip (8, 5) becomes (16, 19).
          moveTo(12F, 18F)
          curveTo(8.69F, 18F, 6F, 15.31F, 6F, 12F)
          curveTo(6F, 10.99F, 6.25F, 10.03F, 6.7F, 9.2F)
          lineTo(5.24F, 7.74F)
          curveTo(4.46F, 8.97F, 4F, 10.43F, 4F, 12F)
          curveTo(4F, 16.42F, 7.58F, 20F, 12F, 20F)
          verticalLineTo(23F)
          lineTo(16F, 19F)
          lineTo(12F, 15F)
          verticalLineTo(18F)
          close()
        }
      }
    }.build().also {
          cachedVector = it
      }
  }

private var cachedVector: ImageVector? = null
