/*
 * Builds one black filled outline on a 24 by 24 viewport as a Compose ImageVector, exposed as an
 * extension property on ShapesStability. The outline is three near-circular lobes joined by two
 * slanted bands. The first read builds the vector and keeps it in a file-private variable, and
 * later reads return that instance.
 */
@file:JvmName("ShareIcon")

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

public val ShapesStability.Share: ImageVector
    get() {
        if (cachedVector != null) return cachedVector!!
        return ImageVector.Builder(
            name = "ShareFill",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The group has no rotation, unit scale, no translation and an empty clip list, so it
            // leaves the path unchanged.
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
                    moveTo(17.5f, 15.62f)
                    curveTo(16.7403f, 15.62f, 16.052f, 15.8749f, 15.4931f, 16.2842f)
                    // Straight edges like this one join the lobes. The outline runs along one side
                    // of each band and back along the other, so the bands and lobes fill as a
                    // single shape.
                    lineTo(8.9658f, 12.485f)
                    curveTo(8.9864f, 12.3437f, 9f, 12.195f, 9f, 12.04f)
                    curveTo(9f, 11.885f, 8.9864f, 11.7362f, 8.9658f, 11.5948f)
                    lineTo(15.4095f, 7.8383f)
                    curveTo(15.9919f, 8.2753f, 16.711f, 8.54f, 17.5f, 8.54f)
                    // This curve and the next two trace most of the upper right lobe, centered at
                    // (17.5, 5.04) with radius 3.5. It spans x 14 to 21 and y 1.54 to 8.54, and
                    // its control offset of 1.9361 is about 0.553 of that radius.
                    curveTo(19.4361f, 8.54f, 21f, 6.9762f, 21f, 5.04f)
                    curveTo(21f, 3.1039f, 19.4361f, 1.54f, 17.5f, 1.54f)
                    curveTo(15.5639f, 1.54f, 14f, 3.1039f, 14f, 5.04f)
                    curveTo(14f, 5.1951f, 14.0137f, 5.3439f, 14.0342f, 5.4853f)
                    lineTo(7.5905f, 9.2418f)
                    curveTo(7.0081f, 8.8048f, 6.2891f, 8.54f, 5.5f, 8.54f)
                    // The left lobe has the same radius, 3.5, around (5.5, 12.04), and reaches x =
                    // 2 at its far side.
                    curveTo(3.5639f, 8.54f, 2f, 10.1039f, 2f, 12.04f)
                    curveTo(2f, 13.9762f, 3.5639f, 15.54f, 5.5f, 15.54f)
                    curveTo(6.2889f, 15.54f, 7.0079f, 15.2754f, 7.5902f, 14.8385f)
                    lineTo(14.1056f, 18.6452f)
                    curveTo(14.0892f, 18.7744f, 14.08f, 18.9065f, 14.08f, 19.04f)
                    // The lower right lobe is slightly smaller, with radius 3.42 around (17.5,
                    // 19.04), and spans x 14.08 to 20.92.
                    curveTo(14.08f, 20.9262f, 15.6139f, 22.46f, 17.5f, 22.46f)
                    curveTo(19.3861f, 22.46f, 20.92f, 20.9262f, 20.92f, 19.04f)
                    curveTo(20.92f, 17.1539f, 19.3861f, 15.62f, 17.5f, 15.62f)
                    close()
                }
            }
        }.build().also { cachedVector = it }
    }
