/*
 * Builds a 24 by 24 vector icon from one filled path and serves it through an extension property
 * on SizesStability, caching it after the first read. The getter checks the file-private
 * cachedIcon first. On a miss it runs ImageVector.Builder with a single PathBuilder path of four
 * subpaths, stores the result and returns it. The file's JvmName makes Java callers see the getter
 * as a static method on class DialogBoxQuestionIcon instead of the default Kt-suffixed class.
 */
@file:JvmName("DialogBoxQuestionIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * Private top-level declarations are file-scoped, so this cache is separate from the same-named
 * ones in the other icon files; it stays null until the getter first runs.
 */
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never read, so every SizesStability instance gets the same cached vector.
 */
val SizesStability.dialogBoxQuestion: ImageVector
    get() {
        // Once a vector is stored, reads return it here and skip the builder below.
        cachedIcon?.let { return it }
        
        // Viewport and default size are both 24, so one path unit maps to one dp.
        val icon = ImageVector.Builder(
            name = "Dialogbox-question",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Path 1
            addPath(
                pathData = PathBuilder().apply {
                    // Outer outline. It starts at a point at (11, 22), rises to (11.25, 19), then
                    // runs round a near-circle of radius 8.5 centred on (11.5, 10.5): right edge x
                    // 20, top y 2, left edge x 3. From there it sweeps back down to the point.
                    moveTo(11.0f, 22.0f)
                    lineTo(11.25f, 19.0f)
                    horizontalLineTo(11.5f)
                    curveTo(13.8667f, 19.0f, 15.875f, 18.175f, 17.525f, 16.525f)
                    curveTo(19.175f, 14.875f, 20.0f, 12.8667f, 20.0f, 10.5f)
                    curveTo(20.0f, 8.1333f, 19.175f, 6.125f, 17.525f, 4.475f)
                    curveTo(15.875f, 2.825f, 13.8667f, 2.0f, 11.5f, 2.0f)
                    curveTo(10.3167f, 2.0f, 9.2125f, 2.2208f, 8.1875f, 2.6625f)
                    curveTo(7.1625f, 3.1042f, 6.2625f, 3.7125f, 5.4875f, 4.4875f)
                    curveTo(4.7125f, 5.2625f, 4.1042f, 6.1625f, 3.6625f, 7.1875f)
                    curveTo(3.2208f, 8.2125f, 3.0f, 9.3167f, 3.0f, 10.5f)
                    curveTo(3.0f, 13.0333f, 3.7583f, 15.3042f, 5.275f, 17.3125f)
                    curveTo(6.7917f, 19.3208f, 8.7f, 20.8833f, 11.0f, 22.0f)
                    close()
                    
                    // A round blob about 2.05 units across, centred near (11.525, 14.95). Like the
                    // stem below, it winds the same way as the inner ring, against the outer
                    // outline.
                    moveTo(11.525f, 15.975f)
                    curveTo(11.2417f, 15.975f, 11.0f, 15.875f, 10.8f, 15.675f)
                    curveTo(10.6f, 15.475f, 10.5f, 15.2333f, 10.5f, 14.95f)
                    curveTo(10.5f, 14.6667f, 10.6f, 14.425f, 10.8f, 14.225f)
                    curveTo(11.0f, 14.025f, 11.2417f, 13.925f, 11.525f, 13.925f)
                    curveTo(11.8083f, 13.925f, 12.05f, 14.025f, 12.25f, 14.225f)
                    curveTo(12.45f, 14.425f, 12.55f, 14.6667f, 12.55f, 14.95f)
                    curveTo(12.55f, 15.2333f, 12.45f, 15.475f, 12.25f, 15.675f)
                    curveTo(12.05f, 15.875f, 11.8083f, 15.975f, 11.525f, 15.975f)
                    close()
                    
                    // A stem that starts at a rounded foot at (11.5, 12.8), climbs through a hook
                    // peaking at y 6 and turns back near (14.1, 8). It is traced in the same
                    // direction as the blob above, so it is filled too.
                    moveTo(11.5f, 12.8f)
                    curveTo(11.3167f, 12.8f, 11.15f, 12.7333f, 11.0f, 12.6f)
                    curveTo(10.85f, 12.4667f, 10.75f, 12.2833f, 10.7f, 12.05f)
                    curveTo(10.6667f, 11.8333f, 10.575f, 11.6375f, 10.425f, 11.4625f)
                    curveTo(10.275f, 11.2875f, 10.0167f, 11.0167f, 9.65f, 10.65f)
                    curveTo(9.35f, 10.35f, 9.1f, 10.025f, 8.9f, 9.675f)
                    curveTo(8.7f, 9.325f, 8.6f, 8.95f, 8.6f, 8.55f)
                    curveTo(8.6f, 7.7f, 8.8875f, 7.0625f, 9.4625f, 6.6375f)
                    curveTo(10.0375f, 6.2125f, 10.7167f, 6.0f, 11.5f, 6.0f)
                    curveTo(12.0833f, 6.0f, 12.5875f, 6.1333f, 13.0125f, 6.4f)
                    curveTo(13.4375f, 6.6667f, 13.7833f, 7.0f, 14.05f, 7.4f)
                    curveTo(14.1667f, 7.5833f, 14.1875f, 7.775f, 14.1125f, 7.975f)
                    curveTo(14.0375f, 8.175f, 13.8833f, 8.3167f, 13.65f, 8.4f)
                    curveTo(13.4833f, 8.4667f, 13.3167f, 8.4667f, 13.15f, 8.4f)
                    curveTo(12.9833f, 8.3333f, 12.8333f, 8.2083f, 12.7f, 8.025f)
                    curveTo(12.5667f, 7.8417f, 12.4042f, 7.6917f, 12.2125f, 7.575f)
                    curveTo(12.0208f, 7.4583f, 11.7833f, 7.4f, 11.5f, 7.4f)
                    curveTo(11.05f, 7.4f, 10.7125f, 7.525f, 10.4875f, 7.775f)
                    curveTo(10.2625f, 8.025f, 10.15f, 8.3f, 10.15f, 8.6f)
                    curveTo(10.15f, 8.8833f, 10.2333f, 9.1375f, 10.4f, 9.3625f)
                    curveTo(10.5667f, 9.5875f, 10.7667f, 9.8167f, 11.0f, 10.05f)
                    curveTo(11.4667f, 10.45f, 11.7792f, 10.775f, 11.9375f, 11.025f)
                    curveTo(12.0958f, 11.275f, 12.1917f, 11.6167f, 12.225f, 12.05f)
                    curveTo(12.2417f, 12.25f, 12.1792f, 12.425f, 12.0375f, 12.575f)
                    curveTo(11.8958f, 12.725f, 11.7167f, 12.8f, 11.5f, 12.8f)
                    close()
                    
                    // Inner ring of radius 6.5 round (11.5, 10.5), spanning x 5 to 18 and y 4 to
                    // 17, with a tail down to (9, 18.35). It winds opposite to the outer outline,
                    // so under the default non-zero fill the two cancel and this area stays empty.
                    // That leaves a filled band 8.5 minus 6.5, so 2 units, wide. The blob and stem
                    // inside it reach a winding count of minus one and are drawn.
                    moveTo(9.0f, 17.0f)
                    verticalLineTo(18.35f)
                    curveTo(7.8167f, 17.35f, 6.8542f, 16.1792f, 6.1125f, 14.8375f)
                    curveTo(5.3708f, 13.4958f, 5.0f, 12.05f, 5.0f, 10.5f)
                    curveTo(5.0f, 8.6833f, 5.6292f, 7.1458f, 6.8875f, 5.8875f)
                    curveTo(8.1458f, 4.6292f, 9.6833f, 4.0f, 11.5f, 4.0f)
                    curveTo(13.3167f, 4.0f, 14.8542f, 4.6292f, 16.1125f, 5.8875f)
                    curveTo(17.3708f, 7.1458f, 18.0f, 8.6833f, 18.0f, 10.5f)
                    curveTo(18.0f, 12.3167f, 17.3708f, 13.8542f, 16.1125f, 15.1125f)
                    curveTo(14.8542f, 16.3708f, 13.3167f, 17.0f, 11.5f, 17.0f)
                    horizontalLineTo(9.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        
        // Stored before returning so the next read takes the early return above.
        cachedIcon = icon
        return icon
    }
