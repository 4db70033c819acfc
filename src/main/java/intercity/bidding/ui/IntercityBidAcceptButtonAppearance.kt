/*
 * Bundles an image size, button type and track, progress and content colors into one comparable,
 * copyable value.
 */
package intercity.bidding.ui

import androidx.compose.ui.graphics.Color
import designsystem.button.ButtonType
import designsystem.button.ImageSize

data class IntercityBidAcceptButtonAppearance(
    val size: ImageSize,
    val buttonType: ButtonType,
    val trackColor: Color,
    val progressColor: Color,
    val contentColor: Color,
)
