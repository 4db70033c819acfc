package poi.feedback

import androidx.compose.ui.graphics.Color

/**
 * Which pin the feedback bubble stands over: the origin pin is blue and the destination pin black,
 * so the thumb pills take a light tint of that colour and the bubble's shadow a faint one.
 */
enum class FeedbackBubbleVariant(
    val backgroundColor: Color,
    val shadowColor: Color,
) {
    Origin(backgroundColor = Color(0xFFE6F0FF), shadowColor = Color(0x3D1A73E8)),
    Destination(backgroundColor = Color(0xFFF0F0F0), shadowColor = Color(0x3D000000)),
}
