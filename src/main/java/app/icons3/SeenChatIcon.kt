/*
 * Builds once, caches and returns via a SizesStability extension property an icon of two filled
 * check-mark contours in one EvenOdd path; later reads return the same ImageVector from the
 * file-private field.
 */
@file:JvmName("SeenChatIcon")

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
public val SizesStability.SeenChat: ImageVector
    get() {
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "SeenChat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The first mark has a long arm from the upper right (14.48, 6.48) down to the
                    // vertex near (6.83, 16.45) and a short arm up to (2.87, 12.62). Each arm's
                    // edges are 1.1008 apart on both axes, so each arm is about 1.56 thick.
                    moveTo(14.4836f, 6.4841f)
                    lineTo(15.5844f, 7.5849f)
                    lineTo(6.8273f, 16.4496f)
                    lineTo(2.8684f, 12.6216f)
                    lineTo(3.9692f, 11.5208f)
                    lineTo(6.827f, 14.2479f)
                    lineTo(14.4836f, 6.4841f)
                    close()

                    // Second check mark
                    moveTo(18.9748f, 6.4841f)
                    // The second mark repeats the long arm shifted right by 4.4912 (18.9748 minus
                    // 14.4836), but its short arm stops at (10.2551, 15.3717). Because the two
                    // contours do not overlap, EvenOdd fills both completely.
                    lineTo(20.0756f, 7.5849f)
                    lineTo(11.3185f, 16.4496f)
                    lineTo(10.2551f, 15.3717f)
                    lineTo(11.3182f, 14.2479f)
                    lineTo(18.9748f, 6.4841f)
                    close()
                }
            }
        }.build()

        return icon!!
    }
