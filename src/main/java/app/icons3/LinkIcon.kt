/*
 * Builds and caches a 24 by 24 vector of two band-shaped subpaths, filled with the even-odd rule
 * and exposed as an extension property on SizesStability. The first read runs the builder and
 * stores the result in the file-private cachedIcon, and later reads return that same instance.
 * Java callers reach the getter on class LinkIcon.
 */
@file:JvmName("LinkIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

/**
 * File-scoped because it is private, so it does not clash with the same-named caches in the other
 * icon files.
 */
private var cachedIcon: ImageVector? = null

val SizesStability.link: ImageVector
    get() {
        // Once the vector exists, the build below is skipped.
        cachedIcon?.let { return it }
        
        val icon = ImageVector.Builder(
            name = "Link",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Path 1
            addPath(
                pathData = PathBuilder().apply {
                    // Lower-left band. Its straight cuts are 2 units thick: from (14.8282, 9.8784)
                    // to (13.414, 11.2926) both coordinates move by 1.4142, a 45 degree step of
                    // length 2.
                    moveTo(14.8282f, 9.8784f)
                    lineTo(13.414f, 11.2926f)
                    curveTo(12.2843f, 10.1629f, 10.4777f, 10.1226f, 9.2996f, 11.1716f)
                    lineTo(9.1714f, 11.2926f)
                    lineTo(5.2823f, 15.1817f)
                    curveTo(4.306f, 16.158f, 4.306f, 17.7409f, 5.2823f, 18.7173f)
                    curveTo(6.2195f, 19.6545f, 7.7158f, 19.692f, 8.6978f, 18.8297f)
                    lineTo(8.8178f, 18.7173f)
                    lineTo(10.5856f, 16.9495f)
                    lineTo(11.9998f, 18.3637f)
                    lineTo(10.232f, 20.1315f)
                    curveTo(8.4747f, 21.8888f, 5.6254f, 21.8888f, 3.8681f, 20.1315f)
                    curveTo(2.1609f, 18.4243f, 2.1121f, 15.6868f, 3.7217f, 13.9208f)
                    lineTo(3.8681f, 13.7675f)
                    lineTo(7.7572f, 9.8784f)
                    curveTo(9.6584f, 7.9772f, 12.7098f, 7.9271f, 14.6716f, 9.7283f)
                    lineTo(14.8282f, 9.8784f)
                    close()
                    
                    // Upper-right band, nearly the first band turned half a turn about (12, 12).
                    // For example, (20.1315, 3.868) pairs with (3.8681, 20.1315), and (14.8282,
                    // 9.8784) pairs with (9.1714, 14.1211).
                    moveTo(20.1315f, 3.868f)
                    curveTo(21.8387f, 5.5752f, 21.8874f, 8.3127f, 20.2779f, 10.0787f)
                    lineTo(20.1315f, 10.232f)
                    lineTo(16.2424f, 14.1211f)
                    curveTo(14.3412f, 16.0223f, 11.2898f, 16.0723f, 9.328f, 14.2712f)
                    lineTo(9.1714f, 14.1211f)
                    lineTo(10.5856f, 12.7068f)
                    curveTo(11.7153f, 13.8366f, 13.5219f, 13.8769f, 14.7f, 12.8279f)
                    lineTo(14.8282f, 12.7068f)
                    lineTo(18.7173f, 8.8177f)
                    curveTo(19.6936f, 7.8414f, 19.6936f, 6.2585f, 18.7173f, 5.2822f)
                    curveTo(17.7801f, 4.345f, 16.2837f, 4.3075f, 15.3018f, 5.1698f)
                    lineTo(15.1818f, 5.2822f)
                    lineTo(13.414f, 7.05f)
                    lineTo(11.9998f, 5.6358f)
                    lineTo(13.7676f, 3.868f)
                    curveTo(15.5249f, 2.1107f, 18.3742f, 2.1107f, 20.1315f, 3.868f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        
        // Stored so the early return above is taken on the next read.
        cachedIcon = icon
        return icon
    }
