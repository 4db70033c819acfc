/*
 * Gson-mapped config carrying a single enable flag and nothing else.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SuperAppMessageDto(
    @SerializedName("enable")
    val enable: Boolean
)
