/*
 * Gson model of an extra provider action, whose description and nested action may be absent and
 * default to null.
 */
package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

data class ProviderMoreActionDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("action")
    val action: BnplActionDto? = null,
)
