/*
 * Lazily builds and caches a 24×24 filled vector drawing of an outlined five-pointed star, exposed
 * as an extension property on SizesStability that never reads its receiver. The first read builds
 * one black even-odd path with no group, stores it in the file-private _star and returns it; later
 * reads reuse it. The path is an outer star with rounded points around an inner sharp star.
 * Even-odd fill cuts the inner star out, leaving a band.
 */
@file:JvmName("StarIcon")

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

public val SizesStability.star: ImageVector
  get() {
    val cached = _star
    if (cached != null) {
      return cached
    }
    return ImageVector.Builder(
        name = "Star",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).apply {
        // Because stroke is null, the stroke width, cap, join and miter have no visible effect;
        // only the fill draws.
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
          // The outer star has straight edges, and each point is rounded by a cubic plus a short
          // lineTo. For example, the top point curves from (13.7136,2.9081) up near y 2 and back
          // to this start point.
          moveTo(10.2864f, 2.9081f)
          lineTo(8.069f, 6.591f)
          lineTo(3.8826f, 7.5607f)
          curveTo(3.5646f, 7.6344f, 3.2694f, 7.7848f, 3.0228f, 7.9988f)
          lineTo(2.8973f, 8.1175f)
          curveTo(2.1816f, 8.8546f, 2.1376f, 10.03f, 2.8236f, 10.8202f)
          lineTo(5.64f, 14.066f)
          lineTo(5.2696f, 18.3483f)
          curveTo(5.2414f, 18.6735f, 5.2932f, 19.0008f, 5.4205f, 19.3014f)
          lineTo(5.4871f, 19.4429f)
          curveTo(5.9629f, 20.3616f, 7.0736f, 20.7731f, 8.0423f, 20.3628f)
          // The point (12,18.685) is the inner notch between the two lower points, on the star's
          // vertical axis at x = 12.
          lineTo(12f, 18.685f)
          lineTo(15.9578f, 20.3628f)
          curveTo(16.2584f, 20.4901f, 16.5856f, 20.5419f, 16.9109f, 20.5137f)
          lineTo(17.0591f, 20.4953f)
          curveTo(18.0835f, 20.3298f, 18.8216f, 19.3987f, 18.7305f, 18.3483f)
          lineTo(18.359f, 14.066f)
          lineTo(21.1765f, 10.8202f)
          curveTo(21.3905f, 10.5736f, 21.5409f, 10.2784f, 21.6146f, 9.9604f)
          lineTo(21.6429f, 9.8137f)
          curveTo(21.802f, 8.7883f, 21.1446f, 7.7986f, 20.1174f, 7.5607f)
          lineTo(15.93f, 6.591f)
          lineTo(13.7136f, 2.9081f)
          curveTo(13.5453f, 2.6284f, 13.311f, 2.3941f, 13.0313f, 2.2257f)
          curveTo(12.0849f, 1.6562f, 10.856f, 1.9617f, 10.2864f, 2.9081f)
          close()
          // The inner star is sharp-cornered, with its top at (12,3.9394) and its lower notch at
          // (12,16.514), about 2 units inside the outer outline. It lies wholly inside the outer
          // star, so even-odd fill leaves it unfilled.
          moveTo(9.3468f, 8.3481f)
          lineTo(12f, 3.9394f)
          lineTo(14.6533f, 8.3481f)
          lineTo(19.6661f, 9.5091f)
          lineTo(16.2931f, 13.3949f)
          lineTo(16.7379f, 18.5212f)
          lineTo(12f, 16.514f)
          lineTo(7.2621f, 18.5212f)
          lineTo(7.707f, 13.3949f)
          lineTo(4.3339f, 9.5091f)
          lineTo(9.3468f, 8.3481f)
          close()
        }
      }.build().also { _star = it }
  }

/**
 * This stays null until the first read of star.
 */
private var _star: ImageVector? = null
