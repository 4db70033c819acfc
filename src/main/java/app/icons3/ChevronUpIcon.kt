/*
 * Builds a 24×24 upward chevron as an ImageVector the first time chevronUp is read. It caches the
 * result in a file-private variable, and every later read returns that variable.
 */
@file:JvmName("ChevronUpIcon")

package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme2.SizesStability

@Suppress("ObjectPropertyName")
private var chevronUpIcon: ImageVector? = null

val SizesStability.chevronUp: ImageVector
    get() = chevronUpIcon ?: ImageVector
        .Builder(
            name = "Arrow-up",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
        .run {
            addPath(
                pathData = PathBuilder()
                    .run {
                        // This is one closed outline. The apex is at (11.95,9) and the inner notch
                        // is at (11.95,11.83). Each arm is 2 units thick; for example,
                        // (16.90,13.95) to (15.49,15.36) is √(1.414²+1.414²) ≈ 2.
                        moveTo(15.4853f, 15.364f)
                        lineTo(11.9505f, 11.8291f)
                        lineTo(8.4142f, 15.364f)
                        lineTo(7.0f, 13.9497f)
                        lineTo(11.9497f, 9.0f)
                        lineTo(16.8995f, 13.9497f)
                        lineTo(15.4853f, 15.364f)
                        close()
                    }
                    .nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color.Black)
            )
            build()
        }
        .also {
            chevronUpIcon = it
        }
