/*
 * Request payload for a new Peyk smart location: a titled place with contact name and phone, plus
 * an optional icon id, house number and unit.
 */
package taxi.tap30.passenger.feature.favorite.api

import app.model.PhoneNumber
import com.google.gson.annotations.SerializedName
import taxi.tap30.api.PlaceDto

/**
 * The null defaults apply only when built from Kotlin code, because Gson does not call this
 * constructor.
 */
data class AddPeykSmartLocationDto(

    @SerializedName(value = "title")
    val title: String,

    @SerializedName(value = "fullName")
    val fullName: String,

    @SerializedName(value="iconId")
    val iconId: Int? = null,

    @SerializedName(value = "houseNumber")
    val houseNumber: String? = null,

    @SerializedName(value = "houseUnit")
    val houseUnit: String? = null,

    @SerializedName(value = "phoneNumber")
    val phoneNumber: PhoneNumber,

    @SerializedName(value = "place")
    val place: PlaceDto,
)
