/*
 * Builds a 24 by 24 dp vector image the first time the voice property is read, keeps it in the
 * Voice field and returns that same ImageVector afterwards for any receiver. The one even-odd path
 * has three subpaths: a U-shaped band with a stem below it, a capsule, and a smaller capsule
 * inside that one, which becomes a hole.
 */
@file:JvmName("VoiceIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Cache for the built image: null until the first read, and nothing here resets it.
 */
private var Voice: ImageVector? = null

val SizesStability.voice: ImageVector
    get() {
        if (Voice != null) {
            return Voice!!
        }
        Voice =
            ImageVector
                .Builder(
                    name = "Voice",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    group {
                        // Only the inner capsule lies inside another subpath, so it is the one
                        // area that even-odd fill leaves empty.
                        path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                            // U band: an inner curve of radius about 6 runs from (6, 11) round to
                            // (18, 11) and out to x 20, and an outer curve of radius about 8
                            // returns to x 4, giving a band 2 units thick. A 2-wide stem hangs
                            // between x 11 and 13 from about y 18.94 to 22.
                            moveTo(6f, 11f)
                            curveTo(5.9984f, 12.5729f, 6.6145f, 14.0834f, 7.7157f, 15.2065f)
                            curveTo(8.8168f, 16.3297f, 10.3149f, 16.9755f, 11.8875f, 17.005f)
                            curveTo(13.4601f, 17.0345f, 14.9813f, 16.4453f, 16.1238f, 15.3643f)
                            curveTo(17.2663f, 14.2832f, 17.9386f, 12.7968f, 17.996f, 11.225f)
                            lineTo(18f, 11f)
                            horizontalLineTo(20f)
                            curveTo(20f, 12.9485f, 19.289f, 14.83f, 18.0004f, 16.2914f)
                            curveTo(16.7118f, 17.7529f, 14.9341f, 18.694f, 13.001f, 18.938f)
                            lineTo(13f, 22f)
                            horizontalLineTo(11f)
                            verticalLineTo(18.938f)
                            curveTo(9.1093f, 18.6994f, 7.3659f, 17.7938f, 6.0834f, 16.3843f)
                            curveTo(4.8009f, 14.9747f, 4.0635f, 13.1537f, 4.004f, 11.249f)
                            lineTo(4f, 11f)
                            horizontalLineTo(6f)
                            close()
                            // Outer capsule: x 8 to 16, from the viewport's top edge at y 0 down
                            // to y 15, with ends rounded at radius 4. Its bottom stays 2 units
                            // above the band's inner curve at y 17.
                            moveTo(12f, 0f)
                            curveTo(13.0262f, -0f, 14.0132f, 0.3944f, 14.7568f, 1.1017f)
                            curveTo(15.5004f, 1.809f, 15.9437f, 2.775f, 15.995f, 3.8f)
                            lineTo(16f, 4f)
                            verticalLineTo(11f)
                            curveTo(16f, 12.0436f, 15.5922f, 13.0458f, 14.8636f, 13.7929f)
                            curveTo(14.135f, 14.54f, 13.1433f, 14.9727f, 12.1f, 14.9988f)
                            curveTo(11.0568f, 15.0249f, 10.0447f, 14.6423f, 9.2796f, 13.9326f)
                            curveTo(8.5146f, 13.2228f, 8.0572f, 12.2422f, 8.005f, 11.2f)
                            lineTo(8f, 11f)
                            verticalLineTo(4f)
                            curveTo(8f, 2.9391f, 8.4214f, 1.9217f, 9.1716f, 1.1716f)
                            curveTo(9.9217f, 0.4214f, 10.9391f, 0f, 12f, 0f)
                            close()
                            // Inner capsule: x 10 to 14, y 2 to 13, 2 units in from the outer
                            // capsule on every side, so the hole leaves a wall 2 units thick.
                            moveTo(12f, 2f)
                            curveTo(11.4954f, 1.9998f, 11.0094f, 2.1904f, 10.6395f, 2.5335f)
                            curveTo(10.2695f, 2.8766f, 10.0428f, 3.3468f, 10.005f, 3.85f)
                            lineTo(10f, 4f)
                            verticalLineTo(11f)
                            curveTo(9.9977f, 11.519f, 10.1972f, 12.0185f, 10.5564f, 12.3932f)
                            curveTo(10.9156f, 12.7678f, 11.4063f, 12.9881f, 11.9249f, 13.0075f)
                            curveTo(12.4436f, 13.027f, 12.9494f, 12.8441f, 13.3357f, 12.4975f)
                            curveTo(13.722f, 12.1509f, 13.9584f, 11.6677f, 13.995f, 11.15f)
                            lineTo(14f, 11f)
                            verticalLineTo(4f)
                            curveTo(14f, 3.4696f, 13.7893f, 2.9609f, 13.4142f, 2.5858f)
                            curveTo(13.0391f, 2.2107f, 12.5304f, 2f, 12f, 2f)
                            close()
                        }
                    }
                }.build()
        // The cache was assigned just above in this call, so it is non-null here.
        return Voice!!
    }
