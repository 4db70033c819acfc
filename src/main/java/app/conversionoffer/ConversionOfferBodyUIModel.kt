package app.conversionoffer

/**
 * Only the units, badge and image box may be null. Strikethrough flags default to false, so
 * callers set them only to strike text.
 */
data class ConversionOfferBodyUIModel(
    val title: String,
    val description: String,
    val benefitTitle: String,
    val benefitUnit: String?,
    val benefitDescription: String,
    val isBenefitDescriptionStrikethrough: Boolean = false,
    val etaTitle: String,
    val etaUnit: String?,
    val proposalStartedAt: Long,
    val reviewingTime: Long,
    val etaDescription: String,
    val isEtaDescriptionStrikethrough: Boolean = false,
    val backgroundColor: String,
    val pollutionText: String,
    val pollutionIcon: String,
    val buttonText: String,
    val topImage: String,
    val proposalBadge: ConversionOfferProposalBadgeUIModel? = null,
    val imageBox: ImageBoxUiModel? = null
)
