/*
 * Maps a secure call response to call availability, with a notification taking precedence over any
 * phone number.
 */
package ir.sollafen.call.api.dto

import app.call.mapping.toSecureCallNotification
import app.call.model.CallAvailability

fun SecureCallResponseDto.toSecureCallResponse(): CallAvailability =
    if (notification != null)
        CallAvailability.NotAvailable(notification.toSecureCallNotification())
    else
        CallAvailability.Available(
            data?.phoneNumber ?: "",
        )
