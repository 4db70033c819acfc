/*
 * Holds the checked, loading and enabled flags of a settings plan's UI state.
 */
package ui.settings.model

data class SettingPlanUiModel(
    val isChecked: Boolean,
    val isLoading: Boolean,
    val isEnable: Boolean
)
