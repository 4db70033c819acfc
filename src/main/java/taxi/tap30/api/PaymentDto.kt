/*
 * Gson maps the nested payment object inside HistoryPriceDetailDto; its method field is var, so it
 * can be replaced later.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class PaymentDto (
    @b_2("method") var method: PaymentMethodDto
)
