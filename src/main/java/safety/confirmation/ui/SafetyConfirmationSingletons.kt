package safety.confirmation.ui

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, so every caller passes the same reference.
 */
object SafetyConfirmationSingletons {

    /**
     * Root composable for the safety confirmation navigation graph.
     */
    val navGraphLambda: @Composable () -> Unit = {
        SafetyNavGraphContent()
    }
}
