/*
 * Builds the wallet ImageVector on the first read of Wallet and returns the instance held in
 * cachedVector on every later read. Two filled, unstroked paths share a 24 by 24 viewport: an
 * EvenOdd outline with two cut-out regions, then a separate round dot with the library's default
 * fill type.
 */
@file:JvmName("WalletIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Provides the **wallet** icon for use throughout the UI.
 */
public val SizesStability.Wallet: ImageVector
  get() {
    if (cachedVector != null) return cachedVector!!
    return ImageVector.Builder(
      name = "wallet",
      defaultWidth = 24F.dp,
      defaultHeight = 24F.dp,
      viewportWidth = 24F,
      viewportHeight = 24F,
    ).apply {
      // Outer body, from x 2 to 22 and y 3 to 21: corner radius 3 at top left, 1 at (18.5, 4), and
      // 2 at the remaining three corners.
      path(
        fill = SolidColor(Color(0xFF000000L)),
        stroke = null,
        strokeLineWidth = 0F,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4F,
        pathFillType = PathFillType.EvenOdd,
      ) {
        moveTo(4.82373F, 3.00509F)
        lineTo(5F, 3F)
        horizontalLineTo(17.5F)
        curveTo(18.0523F, 3F, 18.5F, 3.44772F, 18.5F, 4F)
        verticalLineTo(7F)
        horizontalLineTo(20F)
        curveTo(21.0544F, 7F, 21.9182F, 7.81588F, 21.9945F, 8.85074F)
        lineTo(22F, 9F)
        verticalLineTo(19F)
        curveTo(22F, 20.0544F, 21.1841F, 20.9182F, 20.1493F, 20.9945F)
        lineTo(20F, 21F)
        horizontalLineTo(4F)
        curveTo(2.94564F, 21F, 2.08183F, 20.1841F, 2.00549F, 19.1493F)
        lineTo(2F, 19F)
        verticalLineTo(6F)
        lineTo(2.00509F, 5.82373F)
        curveTo(2.09296F, 4.30725F, 3.30725F, 3.09296F, 4.82373F, 3.00509F)
        close()
        // EvenOdd makes this strip a hole; it runs from x 4 to 16.5 and y 5 to 7, with a rounded
        // left end of radius 1 about (5, 6). The body area that follows is also a hole.
        moveTo(5F, 7F)
        lineTo(4.88338F, 6.99327F)
        curveTo(4.38604F, 6.93551F, 4F, 6.51284F, 4F, 6F)
        curveTo(4F, 5.44772F, 4.44772F, 5F, 5F, 5F)
        horizontalLineTo(16.5F)
        verticalLineTo(7F)
        horizontalLineTo(5F)
        close()
        // Body hole from y 9 to 19; its top-left corner follows a radius 3 arc about (5, 6), the
        // same circle as the outer top-left corner, since (4, 8.829) lies 3 from that center.
        moveTo(4F, 19F)
        verticalLineTo(8.829F)
        lineTo(4.14827F, 8.87737F)
        curveTo(4.41827F, 8.95717F, 4.70413F, 9F, 5F, 9F)
        horizontalLineTo(20F)
        verticalLineTo(19F)
        horizontalLineTo(4F)
        close()
      }
      path(
        fill = SolidColor(Color(0xFF000000L)),
        stroke = null,
        strokeLineWidth = 0F,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4F,
        pathFillType = DefaultFillType,
      ) {
        // Dot of radius 1.5 about (16.5, 14), kept as its own path so that its fill type is
        // independent of the EvenOdd outline.
        moveTo(18F, 14F)
        curveTo(18F, 14.8284F, 17.3284F, 15.5F, 16.5F, 15.5F)
        curveTo(15.6716F, 15.5F, 15F, 14.8284F, 15F, 14F)
        curveTo(15F, 13.1716F, 15.6716F, 12.5F, 16.5F, 12.5F)
        curveTo(17.3284F, 12.5F, 18F, 13.1716F, 18F, 14F)
        close()
      }
    }.build().also {
          cachedVector = it
      }
  }

private var cachedVector: ImageVector? = null
