/*
 * Gson request body holding a single call type preference string.
 */
package ir.sollafen.call.api.dto

import com.google.gson.annotations.SerializedName

data class CallPreferenceBodyDto(
    @SerializedName("callTypePreference")
    val callTypePreference: String
)
