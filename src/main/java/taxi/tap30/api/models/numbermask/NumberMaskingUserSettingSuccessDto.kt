/*
 * Gson-mapped user-setting success content; Gson ignores Kotlin nullability, so a missing key
 * still leaves these fields null.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

data class NumberMaskingUserSettingSuccessDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("buttonText") val buttonText: String
)
