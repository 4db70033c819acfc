package torvavex.viewmodel

import androidx.compose.runtime.internal.StabilityInferred

import torvavex.TorvaVexServiceConfigUiModel

/**
 * Equality and copy depend only on serviceConfig, the sole property.
 */
@StabilityInferred(parameters = 1)
data class SelectedServiceCardData(
    val serviceConfig: TorvaVexServiceConfigUiModel
)
