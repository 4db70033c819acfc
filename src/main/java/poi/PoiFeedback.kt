/*
 * Records one Reaction to one question about a point of interest, both identified by uid.
 */
package poi

data class PoiFeedback(
    val poiUid: String,
    val questionUid: String,
    val reaction: Reaction
)
