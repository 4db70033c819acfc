/*
 * Pairs one place with its type string, both read by Gson from JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchSuggestionDto(@SerializedName("place") val place:SearchPlaceDto, @SerializedName("type") val type:String) { }
