/*
 * Maps an auto-share settings JSON reply, and either list stays null when its key is absent.
 */
package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class AutoShareSettingResponse(@SerializedName("contacts") val contacts: List<ContactDto>?,
                                      @SerializedName("options") val options: List<OptionDto>?)
