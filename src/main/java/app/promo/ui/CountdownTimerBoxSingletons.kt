/*
 * Holds preview composables as object-level lambdas; the surface lambda reuses the countdown timer
 * lambda as its content.
 */
package app.promo.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object CountdownTimerBoxSingletons {
    /**
     * Passed as the Surface content below, so changing it changes both previews.
     */
    val countdownTimerPreview: @Composable () -> Unit = {
        CountdownTimer(100000L)
    }

    /**
     * The ColumnScope receiver means this lambda can only be invoked inside such a scope.
     */
    val passengerPreviewContent: @Composable ColumnScope.() -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            color = Color(0xFF1E7D3C)
        , content = countdownTimerPreview
        )
    }
}
