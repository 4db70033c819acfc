/*
 * Gson-mapped response whose referredUsers list is read from the referredDrivers JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetReferredUsersResponseDto(
        @SerializedName("referredDrivers")
        val referredUsers: List<ReferredUserDto>
)
