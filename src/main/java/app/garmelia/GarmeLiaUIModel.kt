package app.garmelia

/**
 * Strip and body are both required, and autoOpen has no default.
 */
data class GarmeLiaUIModel(
    val token: String,
    val id: String,
    val strip: GarmeLiaStripUIModel,
    val body: GarmeLiaBodyUIModel,
    val autoOpen: Boolean
)
