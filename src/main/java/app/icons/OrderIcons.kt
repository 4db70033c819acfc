/*
 * Builds a 24 by 24 black vector icon the first time `orders` is read and caches it in a private
 * file-level variable. Later reads return that same instance. On a cache miss the getter uses the
 * Compose `ImageVector` builder to assemble two filled paths, stores the built result, then
 * returns it. The first path uses the default fill type. The second uses even-odd filling, so its
 * inner contours are cut out of the outer outline.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache behind `orders`. It stays null until the getter first runs and then holds the built vector
 * for as long as this file-level variable lives.
 */
private var _orders: ImageVector? = null
val orders: ImageVector
    get() {
        // Cache hit: returns the stored vector at once, so the builder and path work run only on
        // the first read.
        _orders?.let { return it }
        // Default size is 24.dp square and the viewport is 24f by 24f, so one path unit equals one
        // dp at default size. All path coordinates are in these viewport units; for example, (12f,
        // 12f) is the centre.
        val v = ImageVector.Builder("Orders", 24.dp, 24.dp, 24f, 24f).apply {
            // Checkmark
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = DefaultFillType) {
                // `curveTo` takes two control points and then the end point, each as an x,y pair.
                // The final `lineTo` already lands back on this start point, so `close()` adds no
                // visible segment.
                moveTo(16.523f, 9.881f)
                curveTo(16.875f, 9.530f, 17.445f, 9.530f, 17.797f, 9.881f)
                curveTo(18.148f, 10.233f, 18.148f, 10.803f, 17.797f, 11.155f)
                lineTo(14.784f, 14.166f)
                curveTo(14.616f, 14.335f, 14.386f, 14.430f, 14.148f, 14.430f)
                curveTo(13.909f, 14.430f, 13.680f, 14.335f, 13.512f, 14.166f)
                lineTo(12.039f, 12.694f)
                curveTo(11.688f, 12.343f, 11.688f, 11.774f, 12.039f, 11.422f)
                curveTo(12.391f, 11.071f, 12.961f, 11.071f, 13.313f, 11.422f)
                lineTo(14.148f, 12.257f)
                lineTo(16.523f, 9.881f)
                close()
            }
            // Receipt-like frame
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Outer contour of the even-odd path. Under even-odd filling, a region is painted
                // only when it lies inside an odd number of this path's contours.
                moveTo(13.084f, 2.994f)
                curveTo(14.002f, 2.594f, 15.018f, 2.569f, 15.948f, 2.919f)
                lineTo(16.134f, 2.994f)
                lineTo(16.140f, 2.997f)
                lineTo(17.978f, 3.815f)
                curveTo(18.146f, 3.888f, 18.311f, 3.878f, 18.447f, 3.807f)
                lineTo(19.097f, 3.464f)
                lineTo(19.106f, 3.459f)
                lineTo(19.236f, 3.398f)
                curveTo(20.582f, 2.818f, 21.9f, 3.935f, 21.9f, 5.277f)
                lineTo(21.891f, 16.753f)
                curveTo(21.890f, 18.030f, 21.566f, 19.183f, 20.833f, 20.028f)
                curveTo(20.084f, 20.893f, 19.007f, 21.324f, 17.751f, 21.324f)
                horizontalLineTo(5.613f)
                lineTo(5.433f, 21.319f)
                curveTo(4.535f, 21.274f, 3.724f, 20.894f, 3.132f, 20.302f)
                curveTo(2.495f, 19.665f, 2.100f, 18.785f, 2.100f, 17.820f)
                verticalLineTo(10.573f)
                curveTo(2.100f, 9.229f, 3.420f, 8.115f, 4.765f, 8.695f)
                lineTo(4.895f, 8.756f)
                lineTo(4.903f, 8.761f)
                lineTo(5.555f, 9.105f)
                lineTo(5.661f, 9.146f)
                curveTo(5.772f, 9.175f, 5.896f, 9.166f, 6.021f, 9.112f)
                lineTo(7.260f, 8.559f)
                curveTo(7.279f, 8.550f, 7.299f, 8.543f, 7.318f, 8.535f)
                verticalLineTo(5.277f)
                curveTo(7.318f, 3.950f, 8.630f, 2.817f, 9.980f, 3.398f)
                lineTo(10.111f, 3.459f)
                lineTo(10.121f, 3.464f)
                lineTo(10.771f, 3.808f)
                lineTo(10.878f, 3.849f)
                curveTo(10.952f, 3.868f, 11.031f, 3.871f, 11.113f, 3.855f)
                lineTo(11.238f, 3.815f)
                lineTo(13.078f, 2.997f)
                lineTo(13.084f, 2.994f)
                close()
                // Second contour, spanning roughly x 3.9 to 7.318 and y 10.35 to 19.525. Where it
                // sits within the outer contour, the area is enclosed twice and left unpainted.
                moveTo(3.990f, 10.365f)
                curveTo(3.952f, 10.390f, 3.900f, 10.455f, 3.900f, 10.573f)
                verticalLineTo(17.820f)
                curveTo(3.900f, 18.285f, 4.089f, 18.713f, 4.405f, 19.029f)
                curveTo(4.709f, 19.333f, 5.135f, 19.525f, 5.613f, 19.525f)
                curveTo(6.555f, 19.525f, 7.318f, 18.761f, 7.318f, 17.820f)
                verticalLineTo(10.503f)
                lineTo(6.748f, 10.759f)
                lineTo(6.741f, 10.762f)
                curveTo(6.097f, 11.043f, 5.360f, 11.035f, 4.719f, 10.699f)
                lineTo(4.717f, 10.698f)
                lineTo(4.073f, 10.359f)
                lineTo(4.033f, 10.347f)
                curveTo(4.025f, 10.347f, 4.010f, 10.351f, 3.990f, 10.365f)
                close()
                // Third contour, running from about x 8.676 rightward. It does not overlap the
                // second contour, so the strip between about x 7.318 and 9.118 stays enclosed only
                // by the outer contour and remains painted.
                moveTo(15.414f, 4.644f)
                curveTo(14.894f, 4.417f, 14.324f, 4.418f, 13.804f, 4.645f)
                lineTo(13.803f, 4.644f)
                lineTo(11.964f, 5.462f)
                lineTo(11.958f, 5.465f)
                curveTo(11.314f, 5.746f, 10.576f, 5.737f, 9.936f, 5.402f)
                lineTo(9.934f, 5.401f)
                lineTo(9.287f, 5.060f)
                curveTo(9.268f, 5.051f, 9.259f, 5.051f, 9.255f, 5.051f)
                curveTo(9.248f, 5.052f, 9.232f, 5.055f, 9.211f, 5.070f)
                curveTo(9.169f, 5.098f, 9.118f, 5.164f, 9.118f, 5.277f)
                verticalLineTo(17.820f)
                curveTo(9.118f, 18.439f, 8.957f, 19.020f, 8.676f, 19.525f)
                horizontalLineTo(17.751f)
                curveTo(18.579f, 19.525f, 19.123f, 19.254f, 19.473f, 18.850f)
                curveTo(19.838f, 18.427f, 20.091f, 17.744f, 20.091f, 16.752f)
                lineTo(20.100f, 5.277f)
                lineTo(20.091f, 5.197f)
                curveTo(20.074f, 5.128f, 20.037f, 5.087f, 20.009f, 5.068f)
                curveTo(19.989f, 5.054f, 19.974f, 5.051f, 19.967f, 5.050f)
                curveTo(19.962f, 5.050f, 19.952f, 5.050f, 19.933f, 5.059f)
                lineTo(19.284f, 5.401f)
                lineTo(19.281f, 5.403f)
                curveTo(18.640f, 5.738f, 17.904f, 5.746f, 17.260f, 5.465f)
                lineTo(17.253f, 5.462f)
                lineTo(15.414f, 4.644f)
                close()
            }
        }.build()
        // The value must be stored before returning so that the next read takes the early return
        // instead of rebuilding.
        _orders = v
        return v
    }
