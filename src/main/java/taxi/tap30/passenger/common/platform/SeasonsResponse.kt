/*
 * Response body that maps the seasons JSON array to a list of Season objects.
 */
package taxi.tap30.passenger.common.platform

import com.google.gson.annotations.SerializedName

data class SeasonsResponse(@SerializedName("seasons") val seasons: List<Season>)
