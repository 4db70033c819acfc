/*
 * Gson-mapped registration details, namely an icon URL, a link, a text and a gray logo, each
 * nullable. toTaraInfo converts this into a ProviderInfo.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TaraInfoDto(
    @SerializedName("registrationIconUrl")
    val registrationIconUrl: String?,
    @SerializedName("registrationLink")
    val registrationLink: String?,
    @SerializedName("registrationText")
    val registrationText: String?,
    @SerializedName("grayLogo")
    val grayLogo: String?
)
