/*
 * Request body that sends one chosen safety option string, which may be null.
 */
package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class SafetyOptionRequest(@SerializedName("selectedOption") val selectedOption: String?)
