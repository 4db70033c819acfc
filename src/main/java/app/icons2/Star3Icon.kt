/*
 * Builds a 24 by 24 black five-pointed star with rounded tips as a Compose ImageVector, exposed as
 * an extension property on Shapes. The first read builds it and stores it in a private field, and
 * later reads return that same instance.
 */
@file:JvmName("Star3Icon")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability as Shapes

private var star3Icon: ImageVector? = null

val Shapes.star3: ImageVector get() {
    // On a cache miss the builder runs, and also() stores the result before it is returned.
    return star3Icon ?: ImageVector.Builder(
        name = "Star3",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        group {
            addPath(
                pathData = PathData {
                    // The outline starts at the inner notch (12, 17.27) below the centre and works
                    // around the star. Each of the five curveTo calls rounds one tip. The lineTo
                    // calls between them form the straight edges and the inner corners.
                    moveTo(12f, 17.27f)
                    lineTo(16.15f, 19.78f)
                    curveTo(16.91f, 20.24f, 17.8399f, 19.56f, 17.6399f, 18.7f)
                    lineTo(16.54f, 13.98f)
                    lineTo(20.2099f, 10.8f)
                    curveTo(20.8799f, 10.22f, 20.5199f, 9.12f, 19.6399f, 9.05f)
                    lineTo(14.81f, 8.64f)
                    lineTo(12.92f, 4.18f)
                    // This is the top tip, rounded between x 11.08 and 12.92, with its control
                    // points at y 3.37.
                    curveTo(12.58f, 3.37f, 11.42f, 3.37f, 11.08f, 4.18f)
                    lineTo(9.1899f, 8.63f)
                    lineTo(4.36f, 9.04f)
                    curveTo(3.4799f, 9.11f, 3.12f, 10.21f, 3.7899f, 10.79f)
                    lineTo(7.4599f, 13.97f)
                    lineTo(6.36f, 18.69f)
                    curveTo(6.1599f, 19.55f, 7.09f, 20.23f, 7.8499f, 19.77f)
                    lineTo(12f, 17.27f)
                    close()
                },
                fill = SolidColor(Color.Black)
            )
        }
    }.build()
        .also { star3Icon = it }
}
