/*
 * Domain comment holding its text, its author string and a TimeEpoch creation time.
 */
package taxi.tap30.passenger.domain.entity

data class Comment(
    val text: String,
    val author: String,
    val createdAt: TimeEpoch
)
