package taxi.tap30.passenger.feature.superapp.data.model

import androidx.compose.ui.graphics.Color
import app.badge.Badge
import app.designsystem.extension.parse

/**
 * Maps BadgeDto to a domain Badge.
 */
fun BadgeDto.toBadge(): Badge {
    val type: BadgeDto.Type? = typeDto
    return when (type) {
        // A type this client does not know arrives as null and is shown as a pill.
        null, BadgeDto.Type.Pill -> {
            // Missing text becomes empty and missing text colour falls back to white; bgColorDto
            // has no fallback.
            Badge.Pill(text = textDto ?: "",
                    backgroundColor = Color.parse(bgColorDto),
                    contentColor = Color.parse(textColorDto ?: "#ffffff"))
        }
        BadgeDto.Type.NPill -> {
            Badge.NPill(count = textDto ?: "",
                    backgroundColor = Color.parse(bgColorDto),
                    contentColor = Color.parse(textColorDto ?: "#ffffff"))
        }
        // A dot uses only the background colour; text fields are ignored.
        BadgeDto.Type.Dot -> Badge.Dot(
                tintColor = Color.parse(bgColorDto))
    }

}
