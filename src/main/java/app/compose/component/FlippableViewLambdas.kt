/*
 * Provides two ready-made composable faces, 200 dp squares with a centred label, cyan for the top
 * and gray for the bottom, stored as lambda values so callers can pass them as @Composable () ->
 * Unit slots.
 */
package app.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object FlippableViewLambdas {

    /**
     * Top Side
     */
    internal val topSideLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(200.dp)
                .background(color = Color.Cyan),
            contentAlignment = Alignment.Center
        ) {
            Text("Top Side")
        }
    }

    /**
     * Bottom Side
     */
    internal val bottomSideLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(200.dp)
                .background(color = Color.Gray),
            contentAlignment = Alignment.Center
        ) {
            // The label is a literal rather than a string resource, so it is not translated.
            Text("Bottom Side")
        }
    }
}
