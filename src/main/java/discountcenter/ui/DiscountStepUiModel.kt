package discountcenter.ui

import androidx.compose.runtime.Immutable

/**
 * Immutable presentation model representing a single step within a discount flow,
 * combining display copy with current progress state for Compose consumption.
 */
@Immutable
data class DiscountStepUiModel(
    val title: String,
    val description: String,
    val state: TaskStatus,
)
