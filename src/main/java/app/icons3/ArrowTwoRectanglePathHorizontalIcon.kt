/*
 * Builds a 24 by 24 filled vector of two rounded rectangular frames, each breaking into an
 * arrowhead, and builds it only once. The getter checks the file-private cache, builds the vector
 * with ImageVector.Builder on first access, stores it, and returns the stored instance from then
 * on. The SizesStability receiver is never read, so every receiver gets the same vector.
 */
@file:JvmName("ArrowTwoRectanglePathHorizontalIcon")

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

/**
 * Private to this file, so the same name in the other icon files names separate caches; stays null
 * until the getter first runs.
 */
private var cachedVector: ImageVector? = null

val SizesStability.ArrowTwoRectanglePathHorizontal: ImageVector
    get() {
        // The double-bang is needed because Kotlin cannot smart-cast a mutable top-level var after
        // a null check.
        if (cachedVector != null) return cachedVector!!

        cachedVector = ImageVector.Builder(
            name = "Arrow-two-rectanglepath-horizontal",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Both frames are subpaths of this one even-odd path; with stroke null, only the fill
            // is drawn and the stroke settings have no effect.
            path(
                fill = SolidColor(Color(0xFF535454)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Right frame: the outer edge runs at x 22 and the inner edge at x 20, so the band
                // is 2 units wide. Its lower side breaks into an arrowhead pointing left, with its
                // tip at (12.9645, 17).
                moveTo(19.0f, 4.9999f)
                curveTo(20.5977f, 4.9999f, 21.9037f, 6.2488f, 21.9949f, 7.8236f)
                lineTo(22.0f, 7.9999f)
                verticalLineTo(14.9999f)
                curveTo(22.0f, 16.5976f, 20.7511f, 17.9036f, 19.1763f, 17.9948f)
                lineTo(19.0f, 17.9999f)
                lineTo(16.793f, 17.9994f)
                lineTo(17.9142f, 19.1212f)
                lineTo(16.5f, 20.5354f)
                lineTo(12.9645f, 16.9999f)
                lineTo(16.5f, 13.4644f)
                lineTo(17.9142f, 14.8786f)
                lineTo(16.792f, 15.9994f)
                lineTo(19.0f, 15.9999f)
                curveTo(19.5128f, 15.9999f, 19.9355f, 15.6138f, 19.9933f, 15.1165f)
                lineTo(20.0f, 14.9999f)
                verticalLineTo(7.9999f)
                curveTo(20.0f, 7.4871f, 19.614f, 7.0644f, 19.1166f, 7.0066f)
                lineTo(19.0f, 6.9999f)
                horizontalLineTo(13.0f)
                verticalLineTo(4.9999f)
                horizontalLineTo(19.0f)
                close()
                // Left frame, the mirror of the right one: outer edge at x 2, inner edge at x 4,
                // with the arrowhead on its upper side pointing right to a tip at (11, 6).
                moveTo(7.4645f, 2.4644f)
                lineTo(11.0f, 5.9999f)
                lineTo(7.4645f, 9.5354f)
                lineTo(6.0503f, 8.1212f)
                lineTo(7.17f, 6.9994f)
                lineTo(5.0f, 6.9999f)
                curveTo(4.4872f, 6.9999f, 4.0645f, 7.3859f, 4.0067f, 7.8833f)
                lineTo(4.0f, 7.9999f)
                verticalLineTo(14.9999f)
                curveTo(4.0f, 15.5127f, 4.386f, 15.9354f, 4.8834f, 15.9932f)
                lineTo(5.0f, 15.9999f)
                horizontalLineTo(11.0f)
                verticalLineTo(17.9999f)
                horizontalLineTo(5.0f)
                curveTo(3.4023f, 17.9999f, 2.0963f, 16.751f, 2.0051f, 15.1762f)
                lineTo(2.0f, 14.9999f)
                verticalLineTo(7.9999f)
                curveTo(2.0f, 6.4022f, 3.2489f, 5.0962f, 4.8237f, 5.005f)
                lineTo(5.0f, 4.9999f)
                lineTo(7.172f, 4.9994f)
                lineTo(6.0503f, 3.8786f)
                lineTo(7.4645f, 2.4644f)
                close()
            }
        }.build()

        return cachedVector!!
    }
