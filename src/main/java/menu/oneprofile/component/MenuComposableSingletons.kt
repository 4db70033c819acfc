/*
 * Holds composable lambdas as single shared instances. lambda1 fills a column with three
 * senior-mode feature rows, each pairing an icon with its title. lambda2 shows the activation
 * modal with empty callbacks.
 */
package menu.oneprofile.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import taxi.tap30.passenger.menu.R

internal object MenuComposableSingletons {
    /**
     * The rows are emitted in this order, so feature 1 comes first and feature 3 last.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        SeniorModeFeatureRow(
            iconRes = R.drawable.ic_senior_mode_switch_back,
            titleRes = R.string.menu_senior_mode_feature_1
        )
        SeniorModeFeatureRow(
            iconRes = R.drawable.ic_senior_mode_readable,
            titleRes = R.string.menu_senior_mode_feature_2
        )
        SeniorModeFeatureRow(
            iconRes = R.drawable.ic_senior_mode_person,
            titleRes = R.string.menu_senior_mode_feature_3
        )
    }

    val lambda2: @Composable ColumnScope.() -> Unit = {
        OneProfileSeniorModeActivationModal(
            onActivate = {},
            onDismiss = {}
        )
    }
}
