/*
 * Builds, on its first read, a 24×24 dp crossed-out microphone image and caches it for the
 * voiceSlash property on SizesStability. One black even-odd path sits in a group with empty clip
 * path data and holds three closed subpaths. The first is a diagonal bar joined to the stem and to
 * the stand and capsule parts on its lower-left side. The second is the right end of the stand.
 * The third is the capsule's upper outline. The pieces on the upper-right side stop about 2 units
 * short of the bar, so a gap runs along it.
 */
@file:JvmName("VoiceSlashIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Stays null until voiceSlash is first read; after that the getter returns this instance instead
 * of building again.
 */
@Suppress("ObjectPropertyName")
private var _voice_slash: ImageVector? = null

public val SizesStability.voiceSlash: ImageVector
    get() {
        if (_voice_slash != null) {
            return _voice_slash!!
        }
        _voice_slash = Builder(
            name = "VoiceSlash", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            group(
                clipPathData = PathData {
                },
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // The bar runs from (3.63, 3.65) to (21.319, 21.315) and comes back along a
                    // parallel edge offset by (−1.414, 1.414). That offset makes it 2 units thick
                    // at close to 45 degrees, before the path drops into the stem between x 11 and
                    // 13, down to y 22.
                    moveTo(3.63f, 3.65f)
                    lineTo(21.319f, 21.315f)
                    lineTo(19.905f, 22.729f)
                    lineTo(15.408f, 18.239f)
                    curveTo(14.6474f, 18.5983f, 13.8346f, 18.8346f, 13.0f, 18.939f)
                    verticalLineTo(22.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(18.938f)
                    // The stand is a band between an outer arc of radius 8 and an inner arc of
                    // radius 6, both around (12, 11). For example, (4, 11) and (11, 18.938) are 8
                    // from that centre, while (6, 11) and (13.869, 16.703) are 6 from it.
                    curveTo(9.1093f, 18.6994f, 7.3659f, 17.7938f, 6.0834f, 16.3843f)
                    curveTo(4.8009f, 14.9747f, 4.0635f, 13.1537f, 4.004f, 11.249f)
                    lineTo(4.0f, 11.0f)
                    horizontalLineTo(6.0f)
                    curveTo(5.9997f, 11.9483f, 6.2243f, 12.8832f, 6.6552f, 13.7279f)
                    curveTo(7.0861f, 14.5727f, 7.7111f, 15.3033f, 8.479f, 15.8598f)
                    curveTo(9.2468f, 16.4163f, 10.1357f, 16.7828f, 11.0726f, 16.9294f)
                    curveTo(12.0095f, 17.076f, 12.9678f, 16.9984f, 13.869f, 16.703f)
                    // From the inner arc the path steps onto the bar's edge, where y is about x +
                    // 2.83. It then follows the capsule's lower arc of radius 4 around (12, 11),
                    // from (12, 15) to (8, 11), so that region is filled solid up to the bar.
                    lineTo(12.161f, 14.997f)
                    lineTo(12.0f, 15.0f)
                    curveTo(10.9737f, 15.0f, 9.9867f, 14.6056f, 9.2431f, 13.8983f)
                    curveTo(8.4996f, 13.191f, 8.0563f, 12.225f, 8.005f, 11.2f)
                    lineTo(8.0f, 11.0f)
                    verticalLineTo(10.84f)
                    // This edge returns along the same line y ≈ x + 2.83 to the bar's upper-left
                    // end. Point (8, 10.84) lies on it, which is why the capsule arc joins the bar
                    // with no gap.
                    lineTo(2.215f, 5.064f)
                    lineTo(3.629f, 3.65f)
                    horizontalLineTo(3.63f)
                    close()
                    // The right end of the stand uses the same radii 8 and 6 around (12, 11). Its
                    // cut edge from (18.474, 15.7) to (17.038, 14.26) lies about 2 units from the
                    // bar's y ≈ x edge, which leaves the visible gap.
                    moveTo(20.0f, 11.0f)
                    curveTo(20.0f, 12.756f, 19.434f, 14.38f, 18.474f, 15.7f)
                    lineTo(17.038f, 14.26f)
                    curveTo(17.608f, 13.38f, 17.955f, 12.342f, 17.996f, 11.225f)
                    lineTo(18.0f, 11.0f)
                    horizontalLineTo(20.0f)
                    close()
                    // The capsule top has an outer arc of radius 4 and an inner arc of radius 2
                    // around (12, 6), giving walls 2 thick. Both cut ends, (15.576,
                    // 12.795)–(13.99, 11.204) and (10, 7.205)–(8.067, 5.267), have y about 2.8
                    // less than x, so they stop roughly 2 units from the bar.
                    moveTo(12.0f, 2.0f)
                    curveTo(13.0262f, 2.0f, 14.0132f, 2.3944f, 14.7568f, 3.1017f)
                    curveTo(15.5004f, 3.809f, 15.9437f, 4.775f, 15.995f, 5.8f)
                    lineTo(16.0f, 6.0f)
                    verticalLineTo(11.0f)
                    curveTo(16.0f, 11.646f, 15.847f, 12.255f, 15.576f, 12.795f)
                    lineTo(13.99f, 11.204f)
                    lineTo(13.995f, 11.149f)
                    lineTo(14.0f, 11.0f)
                    verticalLineTo(6.0f)
                    curveTo(14.0023f, 5.481f, 13.8028f, 4.9815f, 13.4436f, 4.6069f)
                    curveTo(13.0844f, 4.2322f, 12.5936f, 4.0119f, 12.075f, 3.9925f)
                    curveTo(11.5564f, 3.973f, 11.0505f, 4.1559f, 10.6642f, 4.5025f)
                    curveTo(10.278f, 4.8491f, 10.0416f, 5.3323f, 10.005f, 5.85f)
                    lineTo(10.0f, 6.0f)
                    verticalLineTo(7.205f)
                    lineTo(8.067f, 5.267f)
                    curveTo(8.2383f, 4.3491f, 8.7253f, 3.52f, 9.4435f, 2.9233f)
                    curveTo(10.1618f, 2.3266f, 11.0662f, 2.0f, 12.0f, 2.0f)
                    close()
                }
            }
        }.build()
        return _voice_slash!!
    }
