/*
 * Response whose only content is an AppVersionDto under the key "appVersion".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class GetUpdateRequirementResponseDto(
    @b_2("appVersion")
    val appVersion: AppVersionDto
)
