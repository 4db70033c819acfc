/*
 * Gson-mapped popup config carrying only one boolean from the JSON key enable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ArrivingSoonPopupConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
)
