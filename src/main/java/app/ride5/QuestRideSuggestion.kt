package app.ride5

/**
 * The trip a quest suggests (origin and destination) with the text about its prize.
 */
data class QuestRideSuggestion(
    val origin: QuestLocation,
    val destination: QuestLocation,
    val prizeSuggestion: String,
)
