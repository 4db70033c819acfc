/*
 * Converts the wire DTO into the app's ActivationResponse, copying message and redirectUrl
 * unchanged.
 */
package taxi.tap30.ride.payment.api

import app.activation.ActivationResponse

fun ActivationResponseDto.toActivationResponse(): ActivationResponse {
    return ActivationResponse(
        message,
        when (toastType) {
            // The when covers every DTO constant, so a new ToastType added there will not compile
            // until it is mapped here.
            ActivationResponseDto.ToastType.Success -> ActivationResponse.ToastType.Success
            ActivationResponseDto.ToastType.Error -> ActivationResponse.ToastType.Error
            ActivationResponseDto.ToastType.Info -> ActivationResponse.ToastType.Info
            ActivationResponseDto.ToastType.Warning -> ActivationResponse.ToastType.Warning
        },
        redirectUrl
    )
}
