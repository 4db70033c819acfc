/*
 * Request body for submitting a trip CSAT: kotlinx.serialization writes each property under a key
 * identical to its name, and reasonId and extraDescription may be null.
 */
package app.csat.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitTripCsatRequestDto(
    @SerialName("tripId")
    val tripId: String,
    @SerialName("itemId")
    val itemId: String,
    @SerialName("reasonId")
    val reasonId: String?,
    @SerialName("extraDescription")
    val extraDescription: String?
)
