/*
 * Wraps the PreviewReferralPlanShimmer call as a ColumnScope composable value.
 */
package referral.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ReferralPlanShimmerComposables {
    /**
     * The declared type makes this lambda composable without annotating the lambda itself.
     */
    internal val planShimmerPreview: @Composable (ColumnScope.() -> Unit) = {
        PreviewReferralPlanShimmer()
    }
}
