package app.autoopen

/**
 * Preview and detail are both required; autoOpen is a plain flag beside them.
 */
data class GarmeLiaView(
    val preview: AttachmentHandler,
    val detail: GarmeLiaViewDetails,
    val autoOpen: Boolean
)
