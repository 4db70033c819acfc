/*
 * Gson reads the smartLocations JSON array into this list of SmartLocationDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SmartLocationResponseDto(@SerializedName("smartLocations") val smartLocations:List<SmartLocationDto>) { }
