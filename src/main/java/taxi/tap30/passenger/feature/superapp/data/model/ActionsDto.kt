/*
 * Gson model of a button list plus a viewMode string, both read from same-named JSON keys.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class ActionsDto(
    @SerializedName("buttons")
    val buttons: List<ButtonDto>,
    @SerializedName("viewMode")
    val viewMode: String
)
