/*
 * Holds the call to PreviewReferralPlanFailed as a value that can be passed around.
 */
package referral.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ReferralPlanFailedComposables {
    /**
     * Callers must invoke it inside a Column, since the lambda needs a ColumnScope receiver.
     */
    internal val planFailedPreview: @Composable ColumnScope.() -> Unit = @Composable {
        PreviewReferralPlanFailed()
    }
}
