package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

sealed interface RalvaLorResponseDto {

    data class Methods(
        @SerializedName("ralvaLor")
        val ralvaLor: List<ChargeMethodDto>? = null
    ) : RalvaLorResponseDto

    data class Action(
        @SerializedName("chargeAction")
        val chargeAction: ChargeWalletResponseDto
    ) : RalvaLorResponseDto

    /**
     * Produced when the payload has neither a "ralvaLor" nor a "chargeAction" key.
     */
    data object Unknown : RalvaLorResponseDto
}
