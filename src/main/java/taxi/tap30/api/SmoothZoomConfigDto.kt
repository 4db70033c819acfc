/*
 * Holds low- and high-accuracy LocationAccuracyConfigDto settings, and either may be null when
 * Gson finds no value.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SmoothZoomConfigDto(@SerializedName("lowAccuracyConfig") val lowAccuracyConfig:LocationAccuracyConfigDto?, @SerializedName("highAccuracyConfig") val highAccuracyConfig:LocationAccuracyConfigDto?) { }
