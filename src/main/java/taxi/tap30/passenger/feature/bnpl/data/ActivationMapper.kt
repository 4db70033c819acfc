/*
 * Turns the activation response DTO into the app-level ActivationResponse by copying the message
 * and redirect URL and mapping each toast type to the one with the same name.
 */
package taxi.tap30.passenger.feature.bnpl.data

import app.activation.ActivationResponse

internal fun ActivationResponseDto.toActivationResponse(): ActivationResponse =
    ActivationResponse(
        message = message,
        toastType =
            when (toastType) {
                ActivationResponseDto.ToastType.Success -> ActivationResponse.ToastType.Success
                ActivationResponseDto.ToastType.Error -> ActivationResponse.ToastType.Error
                ActivationResponseDto.ToastType.Info -> ActivationResponse.ToastType.Info
                ActivationResponseDto.ToastType.Warning -> ActivationResponse.ToastType.Warning
            },
        redirectUrl = redirectUrl
    )
