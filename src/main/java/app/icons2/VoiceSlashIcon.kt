/*
 * Lazily builds a filled glyph and caches it in a private top-level field for later reads: a
 * capsule above an open arc and stem, crossed by a diagonal slash. Three non-zero paths, each one
 * closed contour, sit in one group. The slash stays visible because the geometry leaves a gap
 * around it, not through fill rules.
 */
@file:JvmName("VoiceSlashIcon")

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

val ShapesStability.voiceSlash: ImageVector
    get() {
        if (_voiceSlashFill != null) {
            // The repeated non-null assertion is needed because a mutable top-level property
            // cannot be smart-cast.
            return _voiceSlashFill!!
        }
        _voiceSlashFill = ImageVector.Builder(
            name = "VoiceSlashFill",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The group is created with default arguments, so it applies no rotation, scale,
            // translation or clip; it only collects the three paths.
            group {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // First contour: the inner arc edge from (6, 11) to a cut at (14.54, 16.44),
                    // back up to (8, 10.24), along the slash band, down the stem to y 22, and
                    // round the outer arc to (4, 11).
                    moveTo(6.0f, 11.0f)
                    curveTo(5.9984f, 12.5729f, 6.6145f, 14.0834f, 7.7157f, 15.2065f)
                    curveTo(8.8168f, 16.3297f, 10.3149f, 16.9755f, 11.8875f, 17.005f)
                    curveTo(12.8133f, 17.0223f, 13.7214f, 16.8253f, 14.5449f, 16.4396f)
                    // Every cut edge, here and at (16.07, 17.89), (17.40, 13.63) and (8.16, 4.88),
                    // has a slope of about 0.947. This matches the slash's run from (3.95, 3.65)
                    // to (21.58, 20.35), so each gap keeps an even width.
                    lineTo(12.9133f, 14.8944f)
                    curveTo(12.6484f, 14.9565f, 12.376f, 14.9919f, 12.1f, 14.9988f)
                    curveTo(11.0568f, 15.0249f, 10.0447f, 14.6423f, 9.2796f, 13.9326f)
                    curveTo(8.5146f, 13.2228f, 8.0572f, 12.2422f, 8.005f, 11.2f)
                    lineTo(8.0f, 11.0f)
                    verticalLineTo(10.2413f)
                    lineTo(2.5708f, 5.0996f)
                    lineTo(3.946f, 3.6475f)
                    lineTo(21.5828f, 20.3503f)
                    lineTo(20.2075f, 21.8024f)
                    lineTo(16.0725f, 17.8864f)
                    curveTo(15.1387f, 18.4387f, 14.0948f, 18.7999f, 13.001f, 18.938f)
                    lineTo(13.0f, 22.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(18.938f)
                    curveTo(9.1093f, 18.6994f, 7.3659f, 17.7938f, 6.0834f, 16.3843f)
                    curveTo(4.8009f, 14.9747f, 4.0635f, 13.1537f, 4.004f, 11.249f)
                    lineTo(4.0f, 11.0f)
                    horizontalLineTo(6.0f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The right piece of the arc, from x 18 to 20 at y 11, is cut off diagonally
                    // at its lower end beside the slash.
                    moveTo(18.8972f, 15.0535f)
                    lineTo(17.3953f, 13.6311f)
                    curveTo(17.7575f, 12.8866f, 17.9652f, 12.0681f, 17.996f, 11.225f)
                    lineTo(18.0f, 11.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.0f, 12.4344f, 19.6147f, 13.8326f, 18.8972f, 15.0535f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Upper capsule: a rounded top reaching y 2 between x 8.2 and 16, with the
                    // right side running down to y 11. A diagonal back to the start leaves the
                    // lower-left part clear of the slash.
                    moveTo(8.1589f, 4.8838f)
                    lineTo(15.8312f, 12.1499f)
                    curveTo(15.9422f, 11.7801f, 16.0f, 11.393f, 16.0f, 11.0f)
                    verticalLineTo(6.0f)
                    lineTo(15.995f, 5.8f)
                    curveTo(15.9437f, 4.775f, 15.5004f, 3.809f, 14.7568f, 3.1017f)
                    curveTo(14.0132f, 2.3944f, 13.0262f, 2.0f, 12.0f, 2.0f)
                    curveTo(10.9391f, 2.0f, 9.9217f, 2.4214f, 9.1716f, 3.1716f)
                    curveTo(8.6909f, 3.6522f, 8.3452f, 4.2426f, 8.1589f, 4.8838f)
                    close()
                }
            }
        }.build()
        return _voiceSlashFill!!
    }

/**
 * Null until the first read, then shared by every receiver.
 */
private var _voiceSlashFill: ImageVector? = null
