/*
 * Holds a title with separate icon URLs for active and default states.
 */
package taxi.tap30.passenger.domain.entity

data class NearPoiConfig(
    val title: String,
    val activeIconUrl: String,
    val defaultIconUrl: String
)
