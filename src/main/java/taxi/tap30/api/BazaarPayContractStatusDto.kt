/*
 * Gson matches the uppercase JSON strings to these three constants through their SerializedName
 * values.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class BazaarPayContractStatusDto {
    @SerializedName("ACTIVE")
    Active,

    @SerializedName("EXPIRED")
    Expired,

    @SerializedName("INACTIVE")
    Inactive
}
