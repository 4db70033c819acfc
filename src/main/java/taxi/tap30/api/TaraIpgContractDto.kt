/*
 * Gson-mapped eligibility and registration flags. When parsing, each flag accepts its camelCase
 * key or the snake_case alternate, but serialization writes only the camelCase name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TaraIpgContractDto(
        @SerializedName(value = "isEligible", alternate = ["is_eligible"])
        val isEligible: Boolean,
        @SerializedName(value = "isRegistered", alternate = ["is_registered"])
        val isRegistered: Boolean
)
