/*
 * Carries a searched place read by Gson from JSON, where only shortAddress is nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchPlaceDto(@SerializedName("address") val address:String, @SerializedName("shortAddress") val shortAddress:String?, @SerializedName("location") val location:CoordinatesDto) { }
