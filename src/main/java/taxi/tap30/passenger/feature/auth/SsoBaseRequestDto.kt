/*
 * Sealed base that adds the selected_step_key field, which each request subclass sets through its
 * constructor.
 */
package taxi.tap30.passenger.feature.auth

import com.google.gson.annotations.SerializedName

sealed class SsoBaseRequestDto(
    @SerializedName("selected_step_key")
    open var selectedStepKey: AuthenticationStepKeyDto,
)
