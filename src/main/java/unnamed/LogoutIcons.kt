/*
 * Builds a 24 by 24 dp vector icon from two filled subpaths and caches it in a private top-level
 * variable, so the path is built only on the first read of the property. The getter checks the
 * cache, builds the icon through ImageVector.Builder when the cache is empty, stores it and
 * returns it. The SizesStability receiver is never read, so every receiver gets the same cached
 * icon.
 */
@file:JvmName("LogoutIcons")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import app.theme2.SizesStability

val SizesStability.logout: ImageVector
    get() {
        if (_logout != null) {
            return _logout!!
        }
        // The viewport units equal the default size, so one path unit maps to one dp at 24 dp.
        // When the icon is drawn larger, every coordinate scales by the same factor: at 48 dp, for
        // example, each one doubles.
        _logout = ImageVector.Builder(
            name = "logout",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With EmptyPath as the clip, the group clips nothing and only wraps the single path.
            group(clipPathData = EmptyPath) {
                // The fill is opaque black with NonZero winding. Stroke is null, so the stroke
                // width, cap, join and miter values have no visible effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero,
                ) {
                    // The first subpath is an arrow pointing right. Its tip is near (20.575, 12),
                    // and its shaft is the band from y 11 to y 13 that starts at x 9. The curveTo
                    // calls round each corner.
                    moveTo(15.325f, 16.275f)
                    curveTo(15.1417f, 16.0583f, 15.05f, 15.8125f, 15.05f, 15.5375f)
                    curveTo(15.05f, 15.2625f, 15.1417f, 15.0333f, 15.325f, 14.85f)
                    lineTo(17.175f, 13.0f)
                    horizontalLineTo(10.0f)
                    curveTo(9.7167f, 13.0f, 9.4792f, 12.9042f, 9.2875f, 12.7125f)
                    curveTo(9.0958f, 12.5208f, 9.0f, 12.2833f, 9.0f, 12.0f)
                    curveTo(9.0f, 11.7167f, 9.0958f, 11.4792f, 9.2875f, 11.2875f)
                    curveTo(9.4792f, 11.0958f, 9.7167f, 11.0f, 10.0f, 11.0f)
                    horizontalLineTo(17.175f)
                    lineTo(15.325f, 9.15f)
                    curveTo(15.125f, 8.95f, 15.025f, 8.7125f, 15.025f, 8.4375f)
                    curveTo(15.025f, 8.1625f, 15.125f, 7.925f, 15.325f, 7.725f)
                    curveTo(15.5083f, 7.525f, 15.7375f, 7.425f, 16.0125f, 7.425f)
                    curveTo(16.2875f, 7.425f, 16.5167f, 7.5167f, 16.7f, 7.7f)
                    lineTo(20.3f, 11.3f)
                    curveTo(20.4f, 11.4f, 20.4708f, 11.5083f, 20.5125f, 11.625f)
                    curveTo(20.5542f, 11.7417f, 20.575f, 11.8667f, 20.575f, 12.0f)
                    curveTo(20.575f, 12.1333f, 20.5542f, 12.2583f, 20.5125f, 12.375f)
                    curveTo(20.4708f, 12.4917f, 20.4f, 12.6f, 20.3f, 12.7f)
                    lineTo(16.7f, 16.3f)
                    curveTo(16.4833f, 16.5167f, 16.2458f, 16.6125f, 15.9875f, 16.5875f)
                    curveTo(15.7292f, 16.5625f, 15.5083f, 16.4583f, 15.325f, 16.275f)
                    close()
                    // The second subpath is a bracket open on its right, 2 units thick, spanning x
                    // 3 to 12 and y 3 to 21. Its inner edges lie at x 5, y 5 and y 19.
                    moveTo(5.0f, 21.0f)
                    curveTo(4.45f, 21.0f, 3.9792f, 20.8042f, 3.5875f, 20.4125f)
                    curveTo(3.1958f, 20.0208f, 3.0f, 19.55f, 3.0f, 19.0f)
                    verticalLineTo(5.0f)
                    curveTo(3.0f, 4.45f, 3.1958f, 3.9792f, 3.5875f, 3.5875f)
                    curveTo(3.9792f, 3.1958f, 4.45f, 3.0f, 5.0f, 3.0f)
                    horizontalLineTo(11.0f)
                    curveTo(11.2833f, 3.0f, 11.5208f, 3.0958f, 11.7125f, 3.2875f)
                    curveTo(11.9042f, 3.4792f, 12.0f, 3.7167f, 12.0f, 4.0f)
                    curveTo(12.0f, 4.2833f, 11.9042f, 4.5208f, 11.7125f, 4.7125f)
                    curveTo(11.5208f, 4.9042f, 11.2833f, 5.0f, 11.0f, 5.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    horizontalLineTo(11.0f)
                    curveTo(11.2833f, 19.0f, 11.5208f, 19.0958f, 11.7125f, 19.2875f)
                    curveTo(11.9042f, 19.4792f, 12.0f, 19.7167f, 12.0f, 20.0f)
                    curveTo(12.0f, 20.2833f, 11.9042f, 20.5208f, 11.7125f, 20.7125f)
                    curveTo(11.5208f, 20.9042f, 11.2833f, 21.0f, 11.0f, 21.0f)
                    horizontalLineTo(5.0f)
                    close()
                }
            }
        }.build()
        // The !! holds because the assignment above has just set the variable.
        return _logout!!
    }

/**
 * The suppression only silences the naming check for the underscore prefix. The variable is
 * private to this file, so only the getter above reads or writes it.
 */
@Suppress("ObjectPropertyName")
private var _logout: ImageVector? = null
