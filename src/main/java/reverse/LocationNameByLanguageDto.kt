/*
 * Serializable pair of location names, name and nameFa, plus one shared mock instance built in its
 * companion object.
 */
package reverse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.search.data.api.model.reverse.LocationNameByLanguageDto")
data class LocationNameByLanguageDto(
    val name: String,
    val nameFa: String,
) {
    companion object {
        val mock = LocationNameByLanguageDto(
            name = "",
            nameFa = ""
        )
    }
}
