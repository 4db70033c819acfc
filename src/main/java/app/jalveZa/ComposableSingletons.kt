/*
 * Holds a composable lambda that builds the terms UI model from the prebookConfig fixture and
 * renders PrebookTermsAndConditions, drawing nothing when the config has no terms.
 */
package app.jalveZa

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ridepreview.fixture.prebookConfig
import app.ui.preview.toPrebookTermsAndConditionsUiModel
import config.toPreBookConfig

object ComposableSingletons {
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        with(prebookConfig.toPreBookConfig()) {
            termsAndConditions?.let { it.toPrebookTermsAndConditionsUiModel() }
        }?.let {
            // Rendered as not loading, with an empty submit handler.
            PrebookTermsAndConditions(it, false, {})
        }
    }
}
