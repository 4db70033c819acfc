/*
 * Gson-mapped model of a single user reward.
 */
package discount.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key of the same name; expiredAt is read as a Long, and used and
 * total are read as Ints.
 */
data class RewardDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("expiredAt") val expiredAt: Long,
    @SerializedName("used") val used: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("status") val status: String,
    @SerializedName("deactivable") val deactivable: Boolean
)
