package k5

/**
 * State of the developers panel's driving-simulator switch: whether it is on, whether a change is
 * being applied, and whether it can be toggled.
 */
data class NavigationReplayerSwitch(
    val isChecked: Boolean,
    val isLoading: Boolean,
    val isEnable: Boolean,
)
