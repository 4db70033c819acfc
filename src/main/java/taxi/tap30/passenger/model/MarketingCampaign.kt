package taxi.tap30.passenger.model

/** A marketing campaign page: its texts, image and the link behind "more information". */
data class MarketingCampaign(
    val title: String,
    val description: String,
    val imageUrl: String,
    val moreInformationText: String,
    val moreInformationUrl: String
)
