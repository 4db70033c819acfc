package taxi.tap30.api

import gd.b_2

/**
 * A single non-null location; there is no default value.
 */
data class OriginInfoRequestDto(
    @b_2("location")
    val location: CoordinatesDto
)
