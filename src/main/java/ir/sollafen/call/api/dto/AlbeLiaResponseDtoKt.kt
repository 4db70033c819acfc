package ir.sollafen.call.api.dto

import mapping.toSecureCallNotification
import app.call.model.CallAvailability

/**
 * Any notification means NotAvailable; a missing data or phoneNumber becomes an empty number.
 */
fun AlbeLiaResponseDto.toAlbeLiaResponse(): CallAvailability =
    if (notification != null)
        CallAvailability.NotAvailable(notification.toSecureCallNotification())
    else
        CallAvailability.Available(
            data?.phoneNumber ?: "",
        )
