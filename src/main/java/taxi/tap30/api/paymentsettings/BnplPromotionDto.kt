/*
 * Holds the BNPL promotion banner as Gson reads it from JSON: title, icon, colours and one button
 * whose action is tagged by an enum type. Most fields accept both camelCase and snake_case keys
 * through alternate names.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class BnplPromotionDto(
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName(value = "backgroundColour", alternate = ["background_colour"]) val backgroundColour: String,
    @SerializedName(value = "borderColour", alternate = ["border_colour"]) val borderColour: String,
    @SerializedName("button") val button: Button
) {

    data class Button(
        @SerializedName("text") val text: String,
        @SerializedName("action") val action: Action
    )

    data class Action(
        @SerializedName("type") val type: ActionType,
        @SerializedName("url") val url: String?,
        @SerializedName(value = "jsonBody", alternate = ["json_body"]) val jsonBody: String?
    )

    /**
     * Gson matches the JSON strings REDIRECT and ACTIVATION_API to these constants, and the mapper
     * turns each into a different domain action.
     */
    enum class ActionType {
        @SerializedName("REDIRECT") Redirect,
        @SerializedName("ACTIVATION_API") ActivationApi
    }
}
