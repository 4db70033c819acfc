/*
 * Describes one suggestion tied to a ride and the Button it offers. It also carries an analytics
 * key, a title and an optional show duration, expiry id, icon and priority, each mapped from its
 * JSON key by Gson.
 */
package taxi.tap30.passenger.ui.fab.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.RideId

data class FabSuggestion constructor(
    @SerializedName("key")
    val analyticsKey: String,
    @SerializedName("rideId")
    val rideId: RideId,
    @SerializedName("showDuration")
    val showDuration: Long?,
    @SerializedName("title")
    val title: String,
    @SerializedName("actionButton")
    val actionButton: Button,
    @SerializedName("expireId")
    val expireId: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("priority")
    val priority: Int?
) : Serializable {

    companion object {
        /**
         * Builds a fixed suggestion for the given ride. It has a show duration of 50_000 and
         * priority 30, no expiry id or icon, and a button of type ADD_DESTINATION_TO_FAV carrying
         * the AddFavorite payload.
         */
        fun mockFavSuggestion(rideId: RideId): FabSuggestion {
            return FabSuggestion(
                analyticsKey = "DESTINATION_FAV_SUGGESTION",
                rideId = rideId,
                showDuration = 50_000,
                title = "ذخیره مقصد",
                actionButton = Button(
                    title = "Button title",
                    type = Type.ADD_DESTINATION_TO_FAV,
                    payload = Payload.AddFavorite
                ),
                expireId = null,
                icon = null,
                priority = 30
            )
        }
    }
}
