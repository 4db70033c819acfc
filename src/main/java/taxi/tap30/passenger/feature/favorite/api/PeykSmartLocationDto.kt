/*
 * A stored Peyk smart location as the server returns it, with its own id and owning user id added
 * to the fields sent when adding one.
 */
package taxi.tap30.passenger.feature.favorite.api

import app.model.PhoneNumber
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.PlaceDto

/**
 * Unlike the add payload, iconId is a non-null Int here, and only houseNumber and houseUnit may be
 * null.
 */
data class PeykSmartLocationDto(

    @SerializedName(value = "id")
    val id: Int,

    @SerializedName(value = "userId")
    val userId: Int,

    @SerializedName(value = "title")
    val title: String,

    @SerializedName(value = "fullName")
    val fullName: String,

    @SerializedName(value = "iconId")
    val iconId: Int,

    @SerializedName(value = "houseNumber")
    val houseNumber: String? = null,

    @SerializedName(value = "houseUnit")
    val houseUnit: String? = null,

    @SerializedName(value = "phoneNumber")
    val phoneNumber: PhoneNumber,

    @SerializedName(value = "place")
    val place: PlaceDto,
)
