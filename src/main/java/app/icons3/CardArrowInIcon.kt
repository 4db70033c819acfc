/*
 * Builds a card-with-arrow ImageVector on the first read of CardArrowIn and returns that same
 * instance on every later read, whatever the SizesStability receiver. The getter runs
 * ImageVector.Builder over a 24 by 24 viewport with one filled, unstroked path, then stores the
 * result in cachedVector before returning it.
 */
@file:JvmName("CardArrowInIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.theme2.SizesStability

/**
 * Provides the **Card-arrow** icon for use throughout the UI.
 */
public val SizesStability.CardArrowIn: ImageVector
  get() {
    if (cachedVector != null) return cachedVector!!
    return ImageVector.Builder(
      name = "Card-arrow",
      defaultWidth = Dp(24F),
      defaultHeight = Dp(24F),
      viewportWidth = 24F,
      viewportHeight = 24F,
    ).apply {
      // EvenOdd fill turns the last subpath, the rectangle from x 4 to 20 and y 6 to 9, into a
      // hole inside the card's filled top area.
      path(
        fill = SolidColor(Color(0xFF000000L)),
        stroke = null,
        strokeLineWidth = 0F,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4F,
        pathFillType = PathFillType.EvenOdd,
      ) {
        // Left-pointing arrow: the tip at (13.9645, 17) lies 3.5355 left of x 17.5, so the head
        // edges run at 45 degrees, and the shaft spans y 16 to 18 out to x 22.
        moveTo(17.5F, 13.4645F)
        lineTo(18.9142F, 14.8787F)
        lineTo(17.7925F, 15.9995F)
        lineTo(22F, 16F)
        verticalLineTo(18F)
        lineTo(17.7925F, 17.9995F)
        lineTo(18.9142F, 19.1213F)
        lineTo(17.5F, 20.5355F)
        lineTo(13.9645F, 17F)
        lineTo(17.5F, 13.4645F)
        close()
        // Card frame: solid from y 4 to 11, then thin borders that stay open past x 12 and below y
        // 13, which is where the arrow sits.
        moveTo(20F, 4F)
        curveTo(21.0544F, 4F, 21.9182F, 4.8159F, 21.9945F, 5.8507F)
        lineTo(22F, 6F)
        verticalLineTo(13F)
        horizontalLineTo(20F)
        verticalLineTo(11F)
        horizontalLineTo(4F)
        verticalLineTo(18F)
        horizontalLineTo(12F)
        verticalLineTo(20F)
        horizontalLineTo(4F)
        curveTo(2.9456F, 20F, 2.0818F, 19.1841F, 2.0055F, 18.1493F)
        lineTo(2F, 18F)
        verticalLineTo(6F)
        curveTo(2F, 4.9456F, 2.8159F, 4.0818F, 3.8507F, 4.0055F)
        lineTo(4F, 4F)
        horizontalLineTo(20F)
        close()
        moveTo(10F, 13F)
        verticalLineTo(15F)
        horizontalLineTo(6F)
        verticalLineTo(13F)
        horizontalLineTo(10F)
        close()
        moveTo(20F, 6F)
        horizontalLineTo(4F)
        verticalLineTo(9F)
        horizontalLineTo(20F)
        verticalLineTo(6F)
        close()
      }
    }.build().also {
          cachedVector = it
      }
  }

private var cachedVector: ImageVector? = null
