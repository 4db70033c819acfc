/*
 * Request body that sends a required, non-null mode string to the safety API.
 */
package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class SafetyRequestBodyDto(@SerializedName("mode") val mode: String)
