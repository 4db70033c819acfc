/*
 * Builds and caches a 20 by 20 vector image of a round head above a body block with curved
 * shoulders, exposed as a ShapesStability extension property that does not use its receiver. The
 * 20 unit viewport matches the 20 dp size, so one unit is one dp, unlike the 24 unit icons.
 */
@file:JvmName("PersonIcon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

private var cachedIcon: ImageVector? = null

val ShapesStability.person
    get(): ImageVector {
        if (cachedIcon == null) {
            cachedIcon = ImageVector.Builder(name = "Person-fill", defaultWidth = 20.dp, defaultHeight = 20.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
                // The group has no translation, a scale of 1 and an empty clip path, so it leaves
                // the drawing unchanged.
                group(name = "", translationX = 0.0f, translationY = 0.0f, scaleX = 1.0f, scaleY = 1.0f, pivotX = 0.0f, pivotY = 0.0f, clipPathData = EmptyPath) {
                    // NonZero fill fills both subpaths solid because the head and the body do not
                    // overlap.
                    path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero) {
                        // The head is a circle of radius about 3.33 centred at (10, 6.67). Its
                        // bottom is at y 10.0002, and the body starts lower, at 11.6668.
                        moveTo(9.9999f, 10.0002f)
                        curveTo(11.8416f, 10.0002f, 13.3333f, 8.5085f, 13.3333f, 6.6668f)
                        curveTo(13.3333f, 4.8252f, 11.8416f, 3.3335f, 9.9999f, 3.3335f)
                        curveTo(8.1582f, 3.3335f, 6.6666f, 4.8252f, 6.6666f, 6.6668f)
                        curveTo(6.6666f, 8.5085f, 8.1582f, 10.0002f, 9.9999f, 10.0002f)
                        close()
                        // The body has curved shoulders from y 11.67 down to 15, then straight
                        // sides down to a flat base at y 16.67 between x 3.33 and 16.67.
                        moveTo(9.9999f, 11.6668f)
                        curveTo(7.7749f, 11.6668f, 3.3333f, 12.7835f, 3.3333f, 15.0002f)
                        verticalLineTo(16.6668f)
                        horizontalLineTo(16.6666f)
                        verticalLineTo(15.0002f)
                        curveTo(16.6666f, 12.7835f, 12.2249f, 11.6668f, 9.9999f, 11.6668f)
                        close()
                    }
                }
            }.build()
        }

        return cachedIcon!!
    }
