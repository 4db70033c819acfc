/*
 * Carries a safety agent's name, with Gson filling the firstName and lastName JSON fields.
 */
package taxi.tap30.passenger.domain.entity.safety

import com.google.gson.annotations.SerializedName

data class SafetyAgent(
    @field:SerializedName("firstName") val firstName: String,
    @field:SerializedName("lastName") val lastName: String
) {
    /**
     * Joins the two names with one space, so an empty part leaves that space at an edge.
     */
    fun fullName(): String {
        return "$firstName $lastName"
    }
}
