package app.autoopen
import app.config6.ApplicationInitializer

/**
 * proposalBadge and imageBox default to null, so callers may leave them out.
 */
data class GarmeLiaViewDetails(
    val image: String,
    val title: String,
    val description: String,
    val backgroundColor: String,
    val acceptText: String,
    val informationTable: BadgeType,
    val proposalBadge: GarmeLiaProposalBadge? = null,
    val imageBox: ApplicationInitializer? = null
)
