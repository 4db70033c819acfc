/*
 * Gson maps an enable flag and an integer upper-bound threshold, keyed by field name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class AutoChargeDto (
    @b_2("enable") val enable: Boolean,
    @b_2("upperBoundThreshold") val upperBoundThreshold: Int
)
