/*
 * Gson-mapped payload pairing an enable flag with a list of host strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AllowedHostsDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("hosts")
    val hosts: List<String>
)
