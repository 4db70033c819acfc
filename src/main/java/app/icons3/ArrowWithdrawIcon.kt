/*
 * Lazily builds a 24 by 24 filled vector and exposes it as an extension property on
 * SizesStability. The first read builds the ImageVector and stores it in a file-private field.
 * Every later read returns that same instance.
 */
@file:JvmName("ArrowWithdrawIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

private var icon: ImageVector? = null
public val SizesStability.ArrowWithdraw: ImageVector
    get() {
        // The `!!` is needed because Kotlin does not smart-cast a mutable top-level var after a
        // null check.
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "ArrowWithdraw",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null, strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // One closed contour forms an L at the lower left, with bars two units thick
                    // spanning x 6 to 16 and y 8 to 18. A diagonal shaft feeds into it from the
                    // upper right; its ends (16.59, 6) and (18, 7.41) differ by 1.41 on each axis,
                    // so the shaft is about two units across.
                    moveTo(16f, 18f)
                    verticalLineTo(16f)
                    horizontalLineTo(9.41f)
                    lineTo(18.0f, 7.41f)
                    lineTo(16.59f, 6.0f)
                    lineTo(8.0f, 14.59f)
                    verticalLineTo(8.0f)
                    horizontalLineTo(6.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(16.0f)
                    close()
                }
            }
        }.build()

        return icon!!
    }
