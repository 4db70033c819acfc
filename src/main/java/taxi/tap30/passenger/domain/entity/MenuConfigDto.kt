/*
 * Holds the menu entries that Gson reads from JSON keys named like each field, and each entry's
 * badge may be null.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class MenuConfigDto(
    @SerializedName("items")
    val items: List<Item>
) {

    data class Item(
        @SerializedName("iconUrl")
        val iconUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("badge")
        val badge: String?
    )

    companion object {
        /**
         * A fallback value whose item list is empty.
         */
        val default = MenuConfigDto(emptyList())
    }
}
