/*
 * Carries chat design settings as Gson reads them from JSON; every field is nullable, so a key
 * missing from the payload stays null.
 */
package taxi.tap30.api.models.sticker

import com.google.gson.annotations.SerializedName

data class ChatNewDesignConfigDto(

        @SerializedName("stickerSupport")
        val stickerSupport: Boolean?,

        @SerializedName("isAvailableAtOnBoard")
        val isAvailableAtOnBoard: Boolean?,

        @SerializedName("stickerDefaultVisibleCount")
        val stickerDefaultVisibleCount: Int?,

        @SerializedName("includedServices")
        val includedServices: List<String>?

)
