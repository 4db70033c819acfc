/*
 * Gson maps each constant from a JSON string equal to its name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

enum class ServiceProviderDto {
    @b_2("SHATEL")
    SHATEL,

    @b_2("BITEL")
    BITEL,
}
