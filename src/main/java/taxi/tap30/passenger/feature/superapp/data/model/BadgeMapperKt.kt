package taxi.tap30.passenger.feature.superapp.data.model

import androidx.compose.ui.graphics.Color
import app.badge.Badge
import app.designsystem.extension.parse

/**
 * Maps BadgeDto to a domain Badge.
 */
fun BadgeDto.toBadge(): Badge {
    return when (typeDto) {
        BadgeDto.Type.Pill -> {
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
