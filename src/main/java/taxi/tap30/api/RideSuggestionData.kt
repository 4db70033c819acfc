package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Both times are raw Long values; nothing here checks that expirationTime follows suggestionTime.
 */
data class RideSuggestionData(
  @SerializedName("origin") val origin: SmartLocationDto,
  @SerializedName("destination") val destination: SmartLocationDto,
  @SerializedName("suggestionTime") val suggestionTime: Long,
  @SerializedName("expirationTime") val expirationTime: Long,
  @SerializedName("title") val title: String,
  @SerializedName("text") val text: String
) {
  companion object {
    private const val serialVersionUID = 1L
  }
}
