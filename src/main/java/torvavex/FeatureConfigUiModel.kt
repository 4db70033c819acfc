/*
 * Holds one flag telling whether a ride preview feature is enabled.
 */
package torvavex

import androidx.compose.runtime.Stable

@Stable
data class FeatureConfigUiModel(
    val isEnable: Boolean
)
