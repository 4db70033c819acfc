package app.call.mapping

import app.call.model.AlbeLiaNotification
import ir.sollafen.call.api.dto.AlbeLiaNotificationDto

/**
 * The DTO's text becomes description; only each button's text is kept.
 */
fun AlbeLiaNotificationDto.toAlbeLiaNotification() = AlbeLiaNotification(
    imageUrl = imageUrl,
    title = title,
    description = text,
    primaryButtonText = primaryButton.text,
    secondaryButtonText = secondaryButton.text,
)
