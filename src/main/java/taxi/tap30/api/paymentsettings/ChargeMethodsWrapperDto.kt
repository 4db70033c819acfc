package taxi.tap30.api.paymentsettings

import com.google.gson.annotations.SerializedName

/**
 * Shape of "ralvaLor" when it arrives as an object; only its "methods" key is mapped.
 */
data class ChargeMethodsWrapperDto(
    @SerializedName("methods")
    val methods: List<ChargeMethodDto>? = null
)
