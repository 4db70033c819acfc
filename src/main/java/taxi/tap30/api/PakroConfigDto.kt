/*
 * Gson-mapped settings that hold only the enable flag for Pakro.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class PakroConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
