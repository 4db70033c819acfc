/*
 * Gson-mapped payload carrying one Boolean flag under the JSON key "enable".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AutoAppUpdateDto(
    @SerializedName("enable") val enable: Boolean
)
