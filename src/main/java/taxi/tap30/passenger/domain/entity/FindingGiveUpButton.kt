/*
 * Holds a button's label and its background and text colors, all as strings.
 */
package taxi.tap30.passenger.domain.entity

data class FindingGiveUpButton(
    val text: String,
    val backgroundColor: String,
    val textColor: String
)
