/*
 * Title and text pair that ReferredUser carries as its description.
 */
package taxi.tap30.passenger.domain.entity

data class ReferredUserDescription (
    val title: String,
    val text: String
)
