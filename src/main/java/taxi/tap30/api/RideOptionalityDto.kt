/*
 * Three ride-optionality values that Gson reads and writes by their exact constant names.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class RideOptionalityDto {
    @SerializedName("REQUIRED")
    REQUIRED,
    @SerializedName("OPTIONAL")
    OPTIONAL,
    @SerializedName("NOT_REQUIRED")
    NOT_REQUIRED
}
