/*
 * Closed set of button payloads: a text message, a link, or the field-less AddFavorite marker.
 */
package taxi.tap30.passenger.ui.fab.api

import com.google.gson.annotations.SerializedName

sealed class Payload {
    data class TextMessagePayload(
        @SerializedName("textMessage")
        val textMessage: String
    ) : Payload()

    data class LinkPayload(
        @SerializedName("link")
        val link: String
    ) : Payload()

    object AddFavorite : Payload() {
        /**
         * Equality is decided by type alone, so any AddFavorite instance matches, and hashCode and
         * toString return fixed values.
         */
        override fun equals(other: Any?): Boolean {
            return other is AddFavorite
        }

        override fun hashCode(): Int {
            return -627064588
        }

        override fun toString(): String {
            return "AddFavoritePayload"
        }
    }
}
