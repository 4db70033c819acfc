/*
 * On first access, builds a 24 by 24 vector of a round head above a body whose arms reach out to x
 * = 3 and x = 21, then caches it in a file-private variable that later reads return. The getter
 * never touches its receiver, so all ShapesStability values share one instance. One path holds two
 * closed subpaths, the body outline and the head. They do not meet, so the NonZero rule changes
 * nothing beyond their own outlines.
 */
@file:JvmName("SelfImprovementIconKt")

package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.theme2.ShapesStability

val ShapesStability.selfImprovement: ImageVector
    get() {
        // An existing cached vector is returned at once, so the path is built only on the first
        // read.
        if (selfImprovementIcon != null) {
            return selfImprovementIcon!!
        }
        selfImprovementIcon = ImageVector.Builder(
            name = "SelfImprovement24dp5f6368Fill0Wght400Grad0Opsz24 (1)",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = PathData {
                // Apart from the slit cut into the bottom, the outline is mirrored about x = 12:
                // each left point (x, y) has a partner (24 − x, y), for example 6.1 and 17.9 at y
                // 16.55, and 3 and 21 at the arm ends.
                moveTo(x = 6.8f, y = 20f)
                curveTo(x1 = 6.3f, y1 = 20f, x2 = 5.875f, y2 = 19.825f, x3 = 5.525f, y3 = 19.475f)
                curveTo(x1 = 5.175f, y1 = 19.125f, x2 = 5f, y2 = 18.7f, x3 = 5f, y3 = 18.2f)
                curveTo(x1 = 5f, y1 = 17.85f, x2 = 5.1f, y2 = 17.521f, x3 = 5.3f, y3 = 17.212f)
                curveTo(x1 = 5.5f, y1 = 16.904f, x2 = 5.767f, y2 = 16.683f, x3 = 6.1f, y3 = 16.55f)
                lineTo(x = 10f, y = 15f)
                // The left arm leaves the torso at x = 10 from y 12.75 and sweeps out to a
                // 2-unit-thick tip at x = 3 between y 14 and 16. The right arm repeats this from x
                // = 14 to x = 21.
                verticalLineTo(y = 12.75f)
                curveTo(x1 = 9.1f, y1 = 13.8f, x2 = 8.054f, y2 = 14.604f, x3 = 6.863f, y3 = 15.163f)
                curveTo(x1 = 5.671f, y1 = 15.721f, x2 = 4.383f, y2 = 16f, x3 = 3f, y3 = 16f)
                verticalLineTo(y = 14f)
                curveTo(x1 = 4.133f, y1 = 14f, x2 = 5.162f, y2 = 13.767f, x3 = 6.088f, y3 = 13.3f)
                curveTo(x1 = 7.012f, y1 = 12.833f, x2 = 7.85f, y2 = 12.167f, x3 = 8.6f, y3 = 11.3f)
                lineTo(x = 9.95f, y = 9.7f)
                curveTo(x1 = 10.15f, y1 = 9.467f, x2 = 10.383f, y2 = 9.292f, x3 = 10.65f, y3 = 9.175f)
                curveTo(x1 = 10.917f, y1 = 9.058f, x2 = 11.2f, y2 = 9f, x3 = 11.5f, y3 = 9f)
                horizontalLineTo(x = 12.5f)
                curveTo(x1 = 12.8f, y1 = 9f, x2 = 13.083f, y2 = 9.058f, x3 = 13.35f, y3 = 9.175f)
                curveTo(x1 = 13.617f, y1 = 9.292f, x2 = 13.85f, y2 = 9.467f, x3 = 14.05f, y3 = 9.7f)
                lineTo(x = 15.4f, y = 11.3f)
                curveTo(x1 = 16.15f, y1 = 12.167f, x2 = 16.987f, y2 = 12.833f, x3 = 17.913f, y3 = 13.3f)
                curveTo(x1 = 18.837f, y1 = 13.767f, x2 = 19.867f, y2 = 14f, x3 = 21f, y3 = 14f)
                verticalLineTo(y = 16f)
                curveTo(x1 = 19.617f, y1 = 16f, x2 = 18.329f, y2 = 15.721f, x3 = 17.138f, y3 = 15.163f)
                curveTo(x1 = 15.946f, y1 = 14.604f, x2 = 14.9f, y2 = 13.8f, x3 = 14f, y3 = 12.75f)
                verticalLineTo(y = 15f)
                lineTo(x = 17.9f, y = 16.55f)
                curveTo(x1 = 18.233f, y1 = 16.683f, x2 = 18.5f, y2 = 16.904f, x3 = 18.7f, y3 = 17.212f)
                curveTo(x1 = 18.9f, y1 = 17.521f, x2 = 19f, y2 = 17.85f, x3 = 19f, y3 = 18.2f)
                curveTo(x1 = 19f, y1 = 18.7f, x2 = 18.825f, y2 = 19.125f, x3 = 18.475f, y3 = 19.475f)
                curveTo(x1 = 18.125f, y1 = 19.825f, x2 = 17.7f, y2 = 20f, x3 = 17.2f, y3 = 20f)
                // From here the outline cuts a 1-unit slit: up along x = 10, right along y = 18 to
                // x 14.5, round a half-circle tip of radius 0.5 reaching x 15, back along y = 17,
                // then down along x = 9. The unfilled gap therefore opens on the bottom edge
                // between x 9 and 10.
                horizontalLineTo(x = 10f)
                verticalLineTo(y = 19.5f)
                curveTo(x1 = 10f, y1 = 19.067f, x2 = 10.142f, y2 = 18.708f, x3 = 10.425f, y3 = 18.425f)
                curveTo(x1 = 10.708f, y1 = 18.142f, x2 = 11.067f, y2 = 18f, x3 = 11.5f, y3 = 18f)
                horizontalLineTo(x = 14.5f)
                curveTo(x1 = 14.65f, y1 = 18f, x2 = 14.771f, y2 = 17.954f, x3 = 14.863f, y3 = 17.862f)
                curveTo(x1 = 14.954f, y1 = 17.771f, x2 = 15f, y2 = 17.65f, x3 = 15f, y3 = 17.5f)
                curveTo(x1 = 15f, y1 = 17.35f, x2 = 14.954f, y2 = 17.229f, x3 = 14.863f, y3 = 17.138f)
                curveTo(x1 = 14.771f, y1 = 17.046f, x2 = 14.65f, y2 = 17f, x3 = 14.5f, y3 = 17f)
                horizontalLineTo(x = 11.5f)
                curveTo(x1 = 10.8f, y1 = 17f, x2 = 10.208f, y2 = 17.242f, x3 = 9.725f, y3 = 17.725f)
                curveTo(x1 = 9.242f, y1 = 18.208f, x2 = 9f, y2 = 18.8f, x3 = 9f, y3 = 19.5f)
                verticalLineTo(y = 20f)
                horizontalLineTo(x = 6.8f)
                close()
                // The head is a circle of radius 2 about (12, 6), drawn as eight 45-degree curves.
                // The first curve ends at (10.587, 7.412), which is about 2·cos 45° ≈ 1.414 left
                // of and below the centre. The head's bottom at y 8 sits 1 unit above the torso
                // top at y 9.
                moveTo(x = 12f, y = 8f)
                curveTo(x1 = 11.45f, y1 = 8f, x2 = 10.979f, y2 = 7.804f, x3 = 10.587f, y3 = 7.412f)
                curveTo(x1 = 10.196f, y1 = 7.021f, x2 = 10f, y2 = 6.55f, x3 = 10f, y3 = 6f)
                curveTo(x1 = 10f, y1 = 5.45f, x2 = 10.196f, y2 = 4.979f, x3 = 10.587f, y3 = 4.588f)
                curveTo(x1 = 10.979f, y1 = 4.196f, x2 = 11.45f, y2 = 4f, x3 = 12f, y3 = 4f)
                curveTo(x1 = 12.55f, y1 = 4f, x2 = 13.021f, y2 = 4.196f, x3 = 13.413f, y3 = 4.588f)
                curveTo(x1 = 13.804f, y1 = 4.979f, x2 = 14f, y2 = 5.45f, x3 = 14f, y3 = 6f)
                curveTo(x1 = 14f, y1 = 6.55f, x2 = 13.804f, y2 = 7.021f, x3 = 13.413f, y3 = 7.412f)
                curveTo(x1 = 13.021f, y1 = 7.804f, x2 = 12.55f, y2 = 8f, x3 = 12f, y3 = 8f)
                close()
            },
            fill = SolidColor(Color(0xFF535454)),
            pathFillType = PathFillType.NonZero
        ).build()

        // Non-null here because the assignment above has just run.
        return selfImprovementIcon!!
    }

/**
 * Holds the built vector for the getter. It stays null until the first read.
 */
private var selfImprovementIcon: ImageVector? = null
