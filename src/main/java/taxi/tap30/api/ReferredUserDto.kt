/*
 * Gson-mapped entry for a referred user: name and phone, three integer counters, a nested
 * description and a status.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks done, total or remainingDays against each other.
 */
data class ReferredUserDto(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("done")
    val done: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("remainingDays")
    val remainingDays: Int,
    @SerializedName("description")
    val description: ReferredUserDescriptionDto,
    @SerializedName("status")
    val status: ReferredUserStatusDto
)
