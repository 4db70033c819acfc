/*
 * Holds the walk setting that Gson reads from JSON. Each property takes its value from the key in
 * its SerializedName, so the property enabled is read from the key enable.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so the nested details type and its fab data must be Serializable too,
 * as they are.
 */
data class WalkConfigDto(
    @SerializedName("enable") val enabled: Boolean,
    @SerializedName("default") val default: Boolean?,
    @SerializedName("enablingWarningTitle") val enablingWarningTitle: String?,
    @SerializedName("enablingWarningText") val enablingWarningText: String?,
    @SerializedName("settingTitle") val settingTitle: String?,
    @SerializedName("settingDescription") val settingDescription: String?,
    @SerializedName("details") val details: WalkingDetailsDto?
) : Serializable
