/*
 * A Gson-mapped safety agent name whose first and last name fields are declared as non-null
 * strings.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class SafetyAgentDto(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String
)
