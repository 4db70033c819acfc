/*
 * Carries an action's optional URL and optional deep link from JSON.
 */
package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

data class ActionDto(
    @SerializedName("url")
    val urlAction: String?,
    @SerializedName("deepLink")
    val deepLinkAction: String?
)
