/*
 * Groups a title, text, image URL and two styled buttons, one to dismiss and one to give up.
 */
package taxi.tap30.passenger.domain.entity

data class FindingEarlyGiveUpWarning(
    val title: String,
    val text: String,
    val imageUrl: String,
    val dismissButton: FindingGiveUpButton,
    val giveUpButton: FindingGiveUpButton
)
