package app.theme2

/**
 * Spot icons: the low-priority status set and the light/dark high-priority set.
 */
data class SpotStyle(
    val lowPriority: StatusIcons,
    val highPriority: HighPrioritySpot,
)
