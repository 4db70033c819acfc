/*
 * Gson-mapped response whose only content is a single string result field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class VoidDto(
    @SerializedName("result")
    val result: String,
)
