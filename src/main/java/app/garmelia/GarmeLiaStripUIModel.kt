package app.garmelia

/**
 * Every field is required; unlike the body model, nothing has a default.
 */
data class GarmeLiaStripUIModel(
    val type: TrafficMode,
    val startIcon: String,
    val title: String
)
