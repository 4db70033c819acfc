/*
 * Top-level service-options payload in which all four fields are nullable, and needTrunk and
 * silentMode hold the nested DTOs declared alongside it.
 */
package taxi.tap30.api.models.serviceoptions

import com.google.gson.annotations.SerializedName

data class ServiceOptionsConfigDto(
    @SerializedName(value = "enable")
    val enable: Boolean?,
    @SerializedName(value = "needTrunk")
    val needTrunk: NeedTrunkConfigDto?,
    @SerializedName(value = "silentMode")
    val silentMode: SilentModeConfigDto?,
    @SerializedName(value = "tooltipText")
    val tooltipText: String?
)
