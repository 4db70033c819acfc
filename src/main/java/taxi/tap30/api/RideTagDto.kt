/*
 * Each subclass fixes its own tag id string and passes no payload, so payload stays null unless
 * set through the base constructor.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

sealed class RideTagDto(
  @SerializedName("id") val id: String,
  @SerializedName("payload") val payload: RideTagPayloadDto? = null,
) {
  /**
   * rideId and prebookId carry no SerializedName, so Gson writes them under their field names.
   */
  class UrgentDto(val rideId: String) : RideTagDto("URGENT")
  class InterCityDto : RideTagDto("INTER_CITY")
  data class PrebookDto(val prebookId: String) : RideTagDto("PRE_BOOK")
  class AutomaticRetryDto: RideTagDto("AUTOMATIC_RETRY")
  class UnknownDto : RideTagDto("UNKNOWN")
  /**
   * TagsDto repeats the five subclass ids as enum constants.
   */
  enum class TagsDto {
    URGENT, INTER_CITY, PRE_BOOK, AUTOMATIC_RETRY, UNKNOWN
  }
}
