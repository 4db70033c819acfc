/*
 * Builds a 24×24 dp vector image once and returns that same ImageVector on every later read of
 * this extension property on SizesStability. The getter checks a file-private cache. On the first
 * call it runs a Builder with one black even-odd path of four closed subpaths, then stores the
 * result and returns it.
 */
@file:JvmName("CardIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Holds the built image after the first getter call; it is null until then and nothing in this
 * file resets it.
 */
@Suppress("ObjectPropertyName")
private var _card: ImageVector? = null

public val SizesStability.card: ImageVector
    get() {
        // A cache hit skips the Builder entirely, so the path data below runs at most once per
        // process unless the variable is cleared.
        if (_card != null) {
            return _card!!
        }
        _card = Builder(
            name = "Card", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Even-odd fill lets nesting decide what is painted. The outer rounded rectangle is
            // filled, and the rectangles spanning y 11–18 and y 6–9 lie inside it, so they become
            // holes. The 6–10 × 13–15 rectangle sits inside a hole, so it is painted again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outer edge spans x 2–22 and y 4–20 with corners of radius 2. Each corner
                // curve stops a hair short, as at (21.9945, 5.8507), and a short lineTo reaches
                // the straight edge.
                moveTo(20.0f, 4.0f)
                curveTo(21.0544f, 4.0f, 21.9182f, 4.8159f, 21.9945f, 5.8507f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(22.0f, 19.0544f, 21.1841f, 19.9182f, 20.1493f, 19.9945f)
                lineTo(20.0f, 20.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9456f, 20.0f, 2.0818f, 19.1841f, 2.0055f, 18.1493f)
                lineTo(2.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.9456f, 2.8159f, 4.0818f, 3.8507f, 4.0055f)
                lineTo(4.0f, 4.0f)
                horizontalLineTo(20.0f)
                close()
                moveTo(20.0f, 11.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(11.0f)
                close()
                moveTo(10.0f, 13.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(10.0f)
                close()
                moveTo(20.0f, 6.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                close()
            }
        }.build()
        return _card!!
    }
