package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Delete account settings.
 *
 * @property enable whether account deletion is enabled.
 */
data class DeleteAccountDto(
    @SerializedName("enable")
    val enable:Boolean
)
