/*
 * Serializable record of a trip id, a rate id, and an optional reason and description.
 */
package app.bellaza.returntonavigation

import kotlinx.serialization.Serializable

@Serializable
data class CsatSelectedItemData(
    val tripId: String,
    val rateId: String,
    val reason: String?,
    val description: String?
)
