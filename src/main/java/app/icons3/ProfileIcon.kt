/*
 * Builds on first read and caches a 24 by 24 dp black vector with one nonzero-filled path. It has
 * two outlined parts: a ring centred at (12, 8), and a rounded band whose lower edge rests at y =
 * 20. Each part is an outer shape paired with an inner shape wound the opposite way, so the inner
 * area stays unfilled under NonZero. Both parts come out 1.9 units thick.
 */
@file:JvmName("ProfileIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Ignores its SizesStability receiver and shares one cached vector across all instances.
 */
val SizesStability.profile: ImageVector
    get() {
        if (_profile != null) {
            return _profile!!
        }
        _profile = Builder(name = "Profile", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                // NonZero fill means the holes depend on each inner subpath running opposite to
                // its outer subpath. Reversing either subpath's direction would fill the hole
                // solid.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The inner circle has radius 2.1 (from 9.9 to 14.1) and is traced top, right,
                    // bottom, left, which is clockwise on screen.
                    moveTo(12.0f, 5.9f)
                    curveTo(13.16f, 5.9f, 14.1f, 6.84f, 14.1f, 8.0f)
                    curveTo(14.1f, 9.16f, 13.16f, 10.1f, 12.0f, 10.1f)
                    curveTo(10.84f, 10.1f, 9.9f, 9.16f, 9.9f, 8.0f)
                    curveTo(9.9f, 6.84f, 10.84f, 5.9f, 12.0f, 5.9f)
                    close()
                    // This inner band is traced clockwise and is inset from the outer band by 1.9
                    // units on each side. Its sides run at x = 5.9 and 18.1 against the outer 4
                    // and 20, and its bottom sits at y = 18.1 against the outer 20.
                    moveTo(12.0f, 14.9f)
                    curveTo(14.97f, 14.9f, 18.1f, 16.36f, 18.1f, 17.0f)
                    verticalLineTo(18.1f)
                    horizontalLineTo(5.9f)
                    verticalLineTo(17.0f)
                    curveTo(5.9f, 16.36f, 9.03f, 14.9f, 12.0f, 14.9f)
                    close()
                    // The outer circle has radius 4 and is traced top, left, bottom, right, which
                    // is counterclockwise. The ring is therefore 4 − 2.1 = 1.9 units wide.
                    moveTo(12.0f, 4.0f)
                    curveTo(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                    curveTo(8.0f, 10.21f, 9.79f, 12.0f, 12.0f, 12.0f)
                    curveTo(14.21f, 12.0f, 16.0f, 10.21f, 16.0f, 8.0f)
                    curveTo(16.0f, 5.79f, 14.21f, 4.0f, 12.0f, 4.0f)
                    close()
                    // The outer band is traced counterclockwise, opposite to the inner band above,
                    // so only the 1.9-unit border is filled.
                    moveTo(12.0f, 13.0f)
                    curveTo(9.33f, 13.0f, 4.0f, 14.34f, 4.0f, 17.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(20.0f)
                    verticalLineTo(17.0f)
                    curveTo(20.0f, 14.34f, 14.67f, 13.0f, 12.0f, 13.0f)
                    close()
                }
            }
        }.build()

        return _profile!!
    }

/**
 * Null until the first read of the getter above, which is its only writer.
 */
private var _profile: ImageVector? = null
