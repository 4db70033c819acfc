/*
 * Pairs a title with description text; both are non-null strings.
 */
package taxi.tap30.passenger.domain.entity

data class ReferrerRevenue(
    val description: String,
    val title: String
)
