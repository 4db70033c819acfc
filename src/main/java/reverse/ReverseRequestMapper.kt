/*
 * Builds a ReverseRequestDto whose location is this LatLng2 converted by toLatLngDto.
 */
package reverse

import app.flags.LatLng as LatLng2
import model.toLatLngDto

internal fun LatLng2.toReverseRequestDto(): ReverseRequestDto {

    return ReverseRequestDto(
        location = this.toLatLngDto(),

    )
}
