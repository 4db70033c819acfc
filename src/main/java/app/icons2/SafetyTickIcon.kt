/*
 * Creates the 24 by 24 dp safety-tick icon once, keeps it in this file's private variable, and
 * returns that same instance on every later read. One black non-zero path outlines a shield with a
 * tick inside it. The tick is wound the opposite way to the shield, so it renders as a hole.
 */
@file:JvmName("SafetyTickIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedVector: ImageVector? = null

public val ShapesStability.safetyTick: ImageVector
    get() {
        val current = cachedVector
        if (current != null) return current
        cachedVector = ImageVector.Builder(
            name = "Safety-tickFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group gets only default arguments, so it applies no rotation, scaling or
            // translation and the path draws as if it were ungrouped.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The top edge curves from (12,2) to corners at (4,4) and (20,4). The sides
                    // run down to y 14.09, then both curve to meet at (12,22).
                    moveTo(12.0f, 2.0f)
                    curveTo(8.0f, 2.0f, 4.0f, 4.0f, 4.0f, 4.0f)
                    verticalLineTo(14.09f)
                    curveTo(4.0f, 18.0f, 8.81f, 21.0f, 12.0f, 22.0f)
                    curveTo(15.17f, 21.0f, 20.0f, 18.0f, 20.0f, 14.09f)
                    verticalLineTo(4.0f)
                    curveTo(20.0f, 4.0f, 16.0f, 2.0f, 12.0f, 2.0f)
                    close()

                    // The tick's points run the opposite way round to the shield's (shoelace sums
                    // of about +44 against -480). Inside the tick the windings cancel to zero, so
                    // non-zero filling leaves it empty. Reversing either subpath would fill the
                    // tick solid.
                    moveTo(10.94f, 15.54f)
                    lineTo(7.4f, 12.0f)
                    lineTo(8.81f, 10.59f)
                    lineTo(10.93f, 12.71f)
                    lineTo(15.17f, 8.47f)
                    lineTo(16.58f, 9.88f)
                    lineTo(10.94f, 15.54f)
                    close()
                }
            }
        }.build()

        return requireNotNull(cachedVector)
    }
