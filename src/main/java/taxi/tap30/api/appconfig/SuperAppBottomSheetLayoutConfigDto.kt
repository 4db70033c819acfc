/*
 * Holds the super app bottom sheet layout toggle as Gson reads it.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

data class SuperAppBottomSheetLayoutConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
