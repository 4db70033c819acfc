/*
 * Immutable display tag whose only nullable fields are the two colors.
 */
package app.intercity.bid2

data class IntercityBidTag(
    val key: String,
    val text: String,
    val icon: String,
    val textColor: String?,
    val backgroundColor: String?,
)
