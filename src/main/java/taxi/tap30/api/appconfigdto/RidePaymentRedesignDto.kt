package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

/**
 * JSON key landOnEligibleBnplOnEmptyDebit is read into the shorter landOnBnplOnEmptyDebit
 * property.
 */
data class RidePaymentRedesignDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("landOnEligibleBnplOnEmptyDebit") val landOnBnplOnEmptyDebit: Boolean? = null,
    @SerializedName("changeToCashWarning") val changeToCashWarning: Boolean? = null,
    @SerializedName("insufficientEarlyPay") val insufficientEarlyPay: Boolean? = null,
    @SerializedName("bnplPriority") val bnplPriority: Boolean? = null,
)
