package lanvavik

/**
 * key is what a click reports; deepLink, when set, is opened too.
 */
data class LanvaVikButtonUiModel(
    val text: String,
    val key: String,
    val deepLink: String?,
)
