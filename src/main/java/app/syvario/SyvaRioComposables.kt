package app.syvario

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SyvaRioComposables {
    /**
     * Stored once in the object, so every caller shares this lambda instance.
     */
    internal val syvaRioLambda: @Composable ColumnScope.() -> Unit = {
        SyvaRioPreview(this)
    }
    internal val recordButtonLambda: @Composable () -> Unit = {
        RecordButtonPreview()
    }
}
