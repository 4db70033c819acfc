/*
 * Records one reaction to one question about one POI, by UIDs.
 */
package crowdsourcing

data class PoiFeedback(
    val poiUid: String,
    val questionUid: String,
    val reaction: PoiFeedbackReaction
)
