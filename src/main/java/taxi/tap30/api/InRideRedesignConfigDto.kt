package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The nested configs are nullable, so enable can be true while either of them is absent.
 */
data class InRideRedesignConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("dranoNix")
    val dranoNix: ArrivingSoonConfigDto?,
    @SerializedName("arrived")
    val arrived: ArrivedConfigDto?
)
