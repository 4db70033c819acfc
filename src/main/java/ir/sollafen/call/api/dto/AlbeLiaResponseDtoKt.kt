package ir.sollafen.call.api.dto

import app.call.mapping.toAlbeLiaNotification
import app.call.model.CallAvailability

/**
 * Any notification means NotAvailable; a missing data or phoneNumber becomes an empty number.
 */
fun AlbeLiaResponseDto.toAlbeLiaResponse(): CallAvailability =
    if (notification != null)
        CallAvailability.NotAvailable(notification.toAlbeLiaNotification())
    else
        CallAvailability.Available(
            data?.phoneNumber ?: "",
        )
