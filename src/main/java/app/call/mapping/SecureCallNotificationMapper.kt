/*
 * Maps a secure call notification DTO to SecureCallNotification, renaming its text to description
 * and keeping only each button's text.
 */
package app.call.mapping

import app.call.model.SecureCallNotification
import ir.sollafen.call.api.dto.SecureCallNotificationDto

fun SecureCallNotificationDto.toSecureCallNotification() = SecureCallNotification(
    imageUrl = imageUrl,
    title = title,
    description = text,
    primaryButtonText = primaryButton.text,
    secondaryButtonText = secondaryButton.text,
)
