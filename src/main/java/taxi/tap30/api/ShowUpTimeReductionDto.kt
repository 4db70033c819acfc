/*
 * Holds a non-null title and text string that Gson reads from JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ShowUpTimeReductionDto(@SerializedName("title") val title:String, @SerializedName("text") val text:String) { }
