/*
 * Gson maps the JSON suggestions array into this list of suggestions.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchResponseDto(@SerializedName("suggestions") val suggestions:List<SearchSuggestionDto>) { }
