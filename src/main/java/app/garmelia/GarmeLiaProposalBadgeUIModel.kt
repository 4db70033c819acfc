package app.garmelia

/**
 * Text is required, but backgroundColor may be null.
 */
data class GarmeLiaProposalBadgeUIModel(
    val text: String,
    val backgroundColor: String?
)
