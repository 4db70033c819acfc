package app.time4

import androidx.compose.runtime.Composable

object ConfirmationBoxLambdas {
    /**
     * Any caller using this slot gets an empty area, whatever content it passes.
     */
    internal val lambda1: @Composable (@Composable () -> Unit) -> Unit = @Composable {
        // Ignores the given content and renders nothing
    }
}
