/*
 * Serializable request wrapping one LocationDto, with a companion mock built from
 * LocationDto.mock; SerialName pins its descriptor name.
 */
package reverse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.LocationDto

@Serializable
@SerialName("app.bellaza.search.data.api.model.reverse.ReverseRequestDto")
data class ReverseRequestDto(
    val location: LocationDto
){
    companion object{
        val mock = ReverseRequestDto(LocationDto.mock)
    }
}
