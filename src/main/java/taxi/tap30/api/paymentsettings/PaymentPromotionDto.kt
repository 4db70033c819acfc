/*
 * Describes, for Gson, the JSON of a payment promotion card: text, icon, colours and one button,
 * whose action toPaymentPromotion maps into the domain model.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class PaymentPromotionDto(
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("backgroundColour", alternate = ["background_colour"]) val backgroundColour: String,
    @SerializedName("borderColour", alternate = ["border_colour"]) val borderColour: String,
    @SerializedName("button") val button: Button,
    @SerializedName("source") val source: String? = null
) {
    data class Button(
        @SerializedName("text") val text: String,
        @SerializedName("action") val action: Action
    )

    /**
     * Both url and jsonBody may be null, and the mapper replaces a missing url with an empty
     * string.
     */
    data class Action(
        @SerializedName("type") val type: ActionType,
        @SerializedName("url") val url: String?,
        @SerializedName("jsonBody", alternate = ["json_body"]) val jsonBody: String?,
        @SerializedName("deepLinkUrl") val deepLinkUrl: String? = null,
    )

    enum class ActionType {
        /**
         * Gson matches these names against the JSON string, so REDIRECT reads as Redirect.
         */
        @SerializedName("REDIRECT") Redirect,
        @SerializedName("ACTIVATION_API") ActivationApi
    }
}
