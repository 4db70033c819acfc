/*
 * Holds one shared composable lambda that shows a score as large bold text inside an
 * AnimatedVisibility scope.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ScoreCelebrationSingletons {
    @JvmField
    val lambda1: @Composable AnimatedVisibilityScope.(Int?) -> Unit = { score ->
        if (score != null) {
            Text(
                text = score.toString(),
                color = Color(3338660667L),
                fontSize = 100.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
