/*
 * Holds an enable flag and three Int timer values, each read by Gson from the JSON key of the same
 * name.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ShowUpTimeConfigDto(@SerializedName("enable") val enable:Boolean, @SerializedName("timerStart") val timerStart:Int, @SerializedName("timerAlert") val timerAlert:Int, @SerializedName("timerThreshold") val timerThreshold:Int) { }
