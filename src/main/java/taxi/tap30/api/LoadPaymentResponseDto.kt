/*
 * Gson maps a response whose only field is the string under key body.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class LoadPaymentResponseDto (
    @b_2("body") val body: String
)
