/*
 * Describes one smart location from JSON with an Int id and iconId, a PlaceDto, a title and a
 * SmartLocationTypeDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SmartLocationDto(@SerializedName("id") val id:Int, @SerializedName("place") val place:PlaceDto, @SerializedName("title") val title:String, @SerializedName("type") val type:SmartLocationTypeDto, @SerializedName("iconId") val iconId:Int) { }
