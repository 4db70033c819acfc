/*
 * Adds a black shadow at 10% alpha with square corners after any modifiers already chained on the
 * receiver.
 */
package location.picker.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.designsystem.extension.advancedShadow

fun Modifier.selectLocationFabShadow(): Modifier {
    return this.then(
        Modifier.advancedShadow(
            alpha = 0.1f,
            cornerRadius = 0.dp,
            color = Color.Black,
        )
    )
}
