package app.compose.lazy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.animatedicon.AnimatedCheckMark

/**
 * Composable lambdas for the Tara payment success content.
 *
 * lambda1: Success animated icon composable
 * lambda2: Success content shown inside the preview theme
 */
object TaraPaymentSucceedComposables {

    /**
     * Lambda for success animated icon
     * Displays the animated check mark
     */
    internal val lambda1: @Composable () -> Unit = {
        AnimatedCheckMark()
    }

    /**
     * Lambda for success content
     * Displays the payment success content
     */
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
        TaraPaymentSucceedContent()
    }
}
