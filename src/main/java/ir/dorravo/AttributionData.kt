package ir.dorravo

/** The install's attribution as the attribution-info endpoint answers it; stored and passed to listeners. */
data class AttributionData(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val acquisitionSubId: String? = null,
    val trackerToken: String? = null,
    val attributionStatus: AttributionStatus? = null,
)

enum class AttributionStatus { ATTRIBUTED, NOT_ATTRIBUTED_YET }
