/*
 * Gson-mapped chat payload whose room id may be absent or null.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

data class ChatPayloadDto(
    @SerializedName("roomId") val roomId: String?
)
