/*
 * Error kinds that Gson reads from JSON strings matching each constant's name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class ErrorTypeDto {
    @SerializedName("DIALOGUE")
    DIALOGUE,

    @SerializedName("SNACK")
    SNACK,

    @SerializedName("LOG_OUT")
    LOG_OUT,
}
