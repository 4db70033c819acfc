/*
 * Builds one black filled outline on a 24 by 24 viewport as a Compose ImageVector, exposed as an
 * extension property on ShapesStability. The first read builds the vector and stores it in a
 * file-private variable, and later reads return that instance. The getter never reads its
 * ShapesStability receiver, so every receiver gets the same vector.
 */
@file:JvmName("FingerIcon")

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

public val ShapesStability.Finger: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!
        return ImageVector.Builder(
            name = "FingerFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group has an identity transform (no rotation, unit scale, zero translation) and
            // an empty clip list. The path inside therefore draws exactly as it would without the
            // group.
            group(
                rotate = 0f,
                pivotX = 0f,
                pivotY = 0f,
                scaleX = 1f,
                scaleY = 1f,
                translationX = 0f,
                translationY = 0f,
                clipPathData = listOf(),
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
                    pathFillType = PathFillType.NonZero,
                ) {
                    moveTo(14.82f, 19.4801f)
                    lineTo(19.28f, 18.8501f)
                    curveTo(20.27f, 18.7101f, 21f, 17.8601f, 21f, 16.8701f)
                    // verticalLineTo and horizontalLineTo keep the other coordinate of the current
                    // point, so this edge runs straight down x = 21 to y = 10.7101.
                    verticalLineTo(10.7101f)
                    curveTo(21f, 10.1801f, 20.79f, 9.4201f, 20.41f, 9.0501f)
                    lineTo(15.62f, 4.5001f)
                    lineTo(14.78f, 5.3301f)
                    curveTo(14.54f, 5.5701f, 14.43f, 5.9101f, 14.5f, 6.2501f)
                    lineTo(15.24f, 9.5001f)
                    horizontalLineTo(4.5f)
                    // These two curves form a rounded end of radius 1.5 around (4.5, 11). They
                    // reach out to x = 3 and come back at y = 12.5001, three units below the
                    // straight edge at y = 9.5001.
                    curveTo(3.67f, 9.5001f, 3f, 10.1701f, 3f, 11.0001f)
                    curveTo(3f, 11.8301f, 3.67f, 12.5001f, 4.5f, 12.5001f)
                    horizontalLineTo(10.5f)
                    verticalLineTo(13.4101f)
                    curveTo(10.5f, 13.7201f, 10.57f, 14.0301f, 10.71f, 14.3001f)
                    lineTo(12.75f, 18.3901f)
                    curveTo(13.14f, 19.1601f, 13.97f, 19.6001f, 14.82f, 19.4801f)
                    close()
                }
            }
        }.build().also { cachedVector = it }
    }
