/*
 * Carries two flags: whether the safety status is visible and whether it is in progress.
 */
package nps.model

data class NpsSafetyStatusUiModel(
    val isVisible: Boolean,
    val isInProgress: Boolean
)
