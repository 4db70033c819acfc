/*
 * Holds an enable flag and a Long expiration time, both read by Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ServiceGridExpirationDto(@SerializedName("enable") val enable:Boolean, @SerializedName("expirationTimeMs") val expirationTimeMs:Long) { }
