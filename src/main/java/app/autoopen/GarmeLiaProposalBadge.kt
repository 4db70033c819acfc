package app.autoopen

/**
 * backgroundColor is nullable here, unlike the required one in GarmeLiaViewDetails.
 */
data class GarmeLiaProposalBadge(
    val text: String,
    val backgroundColor: String?
)
