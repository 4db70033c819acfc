/*
 * Builds a 10 by 11 white four-pointed star on first read and caches it for later reads. The star
 * is one straight-edged outline with twelve corners. Each tip ends in a short flat edge, not a
 * point; for example, the top tip spans x 4.7483 to 5.213 at y 0.8333.
 */
@file:JvmName("LoyaltyPriceStarIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

/**
 * Stays null until the loyaltyPriceStar getter first runs, then holds the one vector that every
 * receiver gets back.
 */
private var loyaltyPriceStarIcon: ImageVector? = null

val ShapesStability.loyaltyPriceStar: ImageVector
    get() {
        if (loyaltyPriceStarIcon != null) return loyaltyPriceStarIcon!!
        loyaltyPriceStarIcon = ImageVector.Builder(
            name = "LoyaltyPriceStyle",
            defaultWidth = 10.dp,
            defaultHeight = 11.dp,
            viewportWidth = 10f,
            viewportHeight = 11f
        ).apply {
            // The outline never crosses itself, so EvenOdd fills exactly the area NonZero would.
            path(
                fill = SolidColor(Color(0xffffffff)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(6.6459f, 4.0232f)
                lineTo(5.213f, 0.8333f)
                horizontalLineTo(4.7483f)
                lineTo(3.5477f, 3.9444f)
                lineTo(0.3333f, 5.1653f)
                verticalLineTo(5.6772f)
                lineTo(3.5477f, 6.9768f)
                lineTo(4.7483f, 10.1667f)
                horizontalLineTo(5.2905f)
                lineTo(6.491f, 6.9768f)
                lineTo(9.6667f, 5.6772f)
                verticalLineTo(5.1653f)
                // This line already returns to the start point, so close() adds no further edge.
                lineTo(6.6459f, 4.0232f)
                close()
            }
        }.build()
        
        return loyaltyPriceStarIcon!!
    }
