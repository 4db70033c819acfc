package location.model

/**
 * The address found for a point. text is the short form shown to the user and address the full
 * one; poiName is set only when the point falls on a named place.
 */
data class ReverseResult(
    val text: String,
    val address: String,
    val approximate: String,
    val lastRoadName: String,
    val city: LocationNameByLanguage?,
    val province: LocationNameByLanguage?,
    val poiName: String?,
)
