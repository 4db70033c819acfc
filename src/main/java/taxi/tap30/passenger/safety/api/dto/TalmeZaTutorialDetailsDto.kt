package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Media and secondary button are optional. Gson can still leave the non-null fields null when
 * their keys are missing.
 */
data class TalmeZaTutorialDetailsDto(
    @SerializedName("detailedDescription")
    val detailedDescription: String,
    @SerializedName("media")
    val media: TalmeZaMediaDto?,
    @SerializedName("primaryButton")
    val primaryButton: TalmeZaButtonDto,
    @SerializedName("secondaryButton")
    val secondaryButton: TalmeZaButtonDto?
)
