/*
 * Holds a region's two ISO 3166-1 codes, mapped from snake_case serialized keys.
 */
package app.map.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Admin(
    @SerialName("iso_3166_1")
    val iso31661: String,
    @SerialName("iso_3166_1_alpha3")
    val iso31661Alpha3: String
)
