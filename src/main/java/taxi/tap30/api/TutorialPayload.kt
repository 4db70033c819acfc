/*
 * Gson-mapped payload that carries a single description string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TutorialPayload(
    @SerializedName("description")
    val description: String,
)
