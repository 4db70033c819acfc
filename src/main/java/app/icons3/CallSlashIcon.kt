/*
 * Builds a 24 by 24 dp black vector icon on first read and caches it in a file-private field, so
 * later reads return the same ImageVector. One even-odd path holds three subpaths: a diagonal bar
 * merged with an outline on its lower-left side, a cutout inside that outline, and a separate
 * piece on the bar's upper-right side. The JvmName annotation only sets the Java class name for
 * these top-level declarations.
 */
@file:JvmName("CallSlashIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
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
 * The SizesStability receiver is never read, and the cache is a single top-level field, so every
 * receiver instance gets the same ImageVector.
 */
val SizesStability.callSlash: ImageVector
    get() {
        // Only the first read runs the builder below; each later read returns the stored vector.
        if (_callSlash != null) {
            return _callSlash!!
        }
        // The default size and the viewport are both 24, so one path unit maps to one dp at
        // default size; a different viewport would rescale every coordinate below.
        _callSlash = Builder(name = "CallSlash", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The group takes no arguments and so applies no rotation, scale, translation or clip;
            // the path draws exactly as written.
            group {
                // Stroke is null, so the stroke width, cap, join and miter settings have no
                // visible effect. EvenOdd is what turns the second subpath into a hole, because
                // any area covered twice is left unfilled.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // The bar's two long edges lie on y − x = −0.262 and y − x = 2.566, so its
                    // width is (2.566 + 0.262) / √2 ≈ 2.0 units. From (11.045, 13.611) the outline
                    // rejoins the bar's lower edge and closes at the start point.
                    moveTo(3.851f, 3.589f)
                    lineTo(21.651f, 21.388f)
                    lineTo(20.236f, 22.802f)
                    lineTo(15.162f, 17.728f)
                    curveTo(14.695f, 18.12f, 14.208f, 18.488f, 13.705f, 18.829f)
                    lineTo(13.269f, 19.115f)
                    curveTo(10.8845f, 20.6573f, 8.1729f, 21.6219f, 5.35f, 21.932f)
                    curveTo(5.158f, 21.952f, 4.964f, 21.967f, 4.77f, 21.974f)
                    lineTo(4.481f, 21.979f)
                    lineTo(4.231f, 21.975f)
                    curveTo(3.8953f, 21.9667f, 3.5716f, 21.8484f, 3.3096f, 21.6383f)
                    curveTo(3.0477f, 21.4282f, 2.862f, 21.1379f, 2.781f, 20.812f)
                    lineTo(2.753f, 20.677f)
                    lineTo(2.021f, 16.011f)
                    lineTo(2.006f, 15.876f)
                    curveTo(1.9877f, 15.5662f, 2.0665f, 15.2583f, 2.2314f, 14.9954f)
                    curveTo(2.3963f, 14.7324f, 2.6391f, 14.5275f, 2.926f, 14.409f)
                    lineTo(3.056f, 14.363f)
                    lineTo(8.012f, 12.855f)
                    lineTo(8.154f, 12.819f)
                    curveTo(8.3861f, 12.7707f, 8.6262f, 12.776f, 8.8559f, 12.8344f)
                    curveTo(9.0857f, 12.8928f, 9.2991f, 13.0028f, 9.48f, 13.156f)
                    lineTo(9.598f, 13.266f)
                    lineTo(10.373f, 14.072f)
                    lineTo(10.743f, 13.828f)
                    lineTo(11.045f, 13.611f)
                    lineTo(2.437f, 5.003f)
                    lineTo(3.851f, 3.589f)
                    close()
                    // This subpath lies inside the first subpath's outline. Under EvenOdd, that
                    // doubly covered region is left empty, leaving an outlined shape rather than a
                    // solid one.
                    moveTo(8.342f, 14.845f)
                    lineTo(4.066f, 16.145f)
                    lineTo(4.667f, 19.975f)
                    lineTo(4.919f, 19.963f)
                    lineTo(5.139f, 19.943f)
                    curveTo(7.6492f, 19.6664f, 10.0604f, 18.8083f, 12.181f, 17.437f)
                    curveTo(12.7236f, 17.092f, 13.2448f, 16.7147f, 13.742f, 16.307f)
                    lineTo(12.476f, 15.042f)
                    curveTo(12.258f, 15.208f, 12.036f, 15.367f, 11.812f, 15.519f)
                    lineTo(11.447f, 15.759f)
                    lineTo(10.068f, 16.636f)
                    lineTo(8.342f, 14.846f)
                    verticalLineTo(14.845f)
                    close()
                    // The third subpath is separate from the first two. Its cut edges, from
                    // (17.966, 14.877) to (16.543, 13.454) and from (15.268, 12.179) to (13.834,
                    // 10.744), all lie on y − x = −3.089. That makes them parallel to the bar and
                    // about (3.089 − 0.262) / √2 ≈ 2.0 units from its upper edge, leaving a
                    // visible gap.
                    moveTo(15.898f, 1.985f)
                    lineTo(16.033f, 2.0f)
                    lineTo(20.7f, 2.733f)
                    lineTo(20.835f, 2.76f)
                    curveTo(21.1603f, 2.8403f, 21.4504f, 3.025f, 21.6608f, 3.2857f)
                    curveTo(21.8712f, 3.5465f, 21.9903f, 3.8691f, 22.0f, 4.204f)
                    curveTo(22.011f, 4.58f, 21.995f, 4.96f, 21.954f, 5.33f)
                    curveTo(21.6442f, 8.1503f, 20.6807f, 10.8595f, 19.14f, 13.242f)
                    curveTo(18.78f, 13.808f, 18.388f, 14.355f, 17.966f, 14.877f)
                    lineTo(16.543f, 13.454f)
                    curveTo(16.866f, 13.042f, 17.17f, 12.612f, 17.453f, 12.168f)
                    curveTo(18.7413f, 10.1774f, 19.5788f, 7.9293f, 19.907f, 5.581f)
                    lineTo(19.965f, 5.114f)
                    lineTo(19.991f, 4.829f)
                    lineTo(19.999f, 4.647f)
                    lineTo(16.167f, 4.045f)
                    lineTo(14.867f, 8.319f)
                    lineTo(16.657f, 10.048f)
                    lineTo(15.78f, 11.426f)
                    lineTo(15.5f, 11.851f)
                    lineTo(15.268f, 12.179f)
                    lineTo(13.834f, 10.744f)
                    lineTo(13.964f, 10.549f)
                    lineTo(14.093f, 10.352f)
                    lineTo(13.289f, 9.577f)
                    lineTo(13.188f, 9.47f)
                    curveTo(13.0331f, 9.2905f, 12.9211f, 9.0781f, 12.8604f, 8.8489f)
                    curveTo(12.7998f, 8.6196f, 12.7921f, 8.3796f, 12.838f, 8.147f)
                    lineTo(12.876f, 7.991f)
                    lineTo(14.384f, 3.034f)
                    lineTo(14.43f, 2.905f)
                    curveTo(14.5398f, 2.6393f, 14.724f, 2.4109f, 14.9605f, 2.2474f)
                    curveTo(15.197f, 2.0838f, 15.4756f, 1.992f, 15.763f, 1.983f)
                    lineTo(15.898f, 1.985f)
                    close()
                }
            }
        }.build()

        // Returns the value assigned just above.
        return _callSlash!!
    }

/**
 * Null until the first read. Because the field is private to this file, only the getter above
 * writes it, and nothing here clears it.
 */
private var _callSlash: ImageVector? = null
