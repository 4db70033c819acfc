/*
 * Four required strings that Gson fills from their matching JSON keys: title, description, image
 * URL and button label.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NumberMaskingUserSettingSuccessDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("buttonText")
    val buttonText: String
)
