/*
 * Builds a 24-by-24 opaque black vector image on the first read and caches it in the private field
 * below for later reads. Three non-zero paths in one unclipped group draw a ring, a hollow dome
 * shape standing on a baseline, and a separate 6-by-2 bar to the right.
 */
@file:JvmName("ProfileMinusIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Returns the cached image when present; otherwise it builds the image, stores it and returns it.
 */
val SizesStability.ProfileMinus: ImageVector
    get() {
        if (_profileMinus != null) {
            return _profileMinus!!
        }
        _profileMinus = Builder(name = "ProfileMinus", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            group(clipPathData = EmptyPath) {
                // Non-zero filling leaves a hole only where an inner contour winds opposite to the
                // outer one. The outer circle of radius 4 around 10, 8 runs right, top, left,
                // bottom, while the inner circle of radius 2 runs right, bottom, left, top. The
                // inside therefore stays empty and a 2-unit ring remains.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(14.0f, 8.0f)
                    curveTo(14.0f, 5.79f, 12.21f, 4.0f, 10.0f, 4.0f)
                    curveTo(7.79f, 4.0f, 6.0f, 5.79f, 6.0f, 8.0f)
                    curveTo(6.0f, 10.21f, 7.79f, 12.0f, 10.0f, 12.0f)
                    curveTo(12.21f, 12.0f, 14.0f, 10.21f, 14.0f, 8.0f)
                    close()
                    moveTo(12.0f, 8.0f)
                    curveTo(12.0f, 9.1f, 11.1f, 10.0f, 10.0f, 10.0f)
                    curveTo(8.9f, 10.0f, 8.0f, 9.1f, 8.0f, 8.0f)
                    curveTo(8.0f, 6.9f, 8.9f, 6.0f, 10.0f, 6.0f)
                    curveTo(11.1f, 6.0f, 12.0f, 6.9f, 12.0f, 8.0f)
                    close()
                }
                // The outer dome spans x 2 to 18 and rises to y 14, while the inner dome spans x 4
                // to 16 and rises to y 16. They are traced in opposite directions, so only a band
                // 2 units thick is filled.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(2.0f, 18.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(18.0f)
                    curveTo(18.0f, 15.34f, 12.67f, 14.0f, 10.0f, 14.0f)
                    curveTo(7.33f, 14.0f, 2.0f, 15.34f, 2.0f, 18.0f)
                    close()
                    moveTo(4.0f, 18.0f)
                    curveTo(4.2f, 17.29f, 7.3f, 16.0f, 10.0f, 16.0f)
                    curveTo(12.69f, 16.0f, 15.77f, 17.28f, 16.0f, 18.0f)
                    horizontalLineTo(4.0f)
                    close()
                }
                // This rectangle runs from 17, 10 to 23, 12 and stays clear of the other two
                // shapes.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(23.0f, 10.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(12.0f)
                    horizontalLineTo(23.0f)
                    verticalLineTo(10.0f)
                    close()
                }
            }
        }.build()
        return _profileMinus!!
    }

/**
 * Backing field for the getter, null until the first read.
 */
private var _profileMinus: ImageVector? = null
