/*
 * Gson maps a single non-null string id from the JSON key "id".
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class DocumentIdDto(
    @SerializedName("id")
    val id: String
)
