package app.ride.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import app.theme2.GalrotixTheme

import designsystem.button.ButtonType

/**
 * Styling for a ride status card. Color getters return Compose colors packed into a long and read
 * the current GalrotixTheme, so they must be called during composition with the caller's composer.
 */
@Immutable
interface RideStatusState {
    /**
     * The state argument is ignored. Every state gets Ghost.
     */
    val actionButtonType: ButtonType
        get() = ButtonType.Ghost

    val backgroundColorBrush: Brush
        @Composable get

    val actionButtonBackgroundColor: Color
        @Composable get

    // Primary content color, the same for every state.
    val titleTextColor: Color
        @Composable get() = GalrotixTheme.colors.content.primary

    // Secondary content color for the description, the same for every state.
    val descriptionTextColor: Color
        @Composable get() = GalrotixTheme.colors.content.secondary

    /**
     * Line limit for the card text. DefaultState gives Integer.MAX_VALUE and EmergencyState gives
     * 2.
     */
    val maxLines: Int

    object DefaultState : RideStatusState {
        // Blue surface gradient. EmergencyState uses the red one.
        override val backgroundColorBrush: Brush
            @Composable get() = GalrotixTheme.colors.surfaceGradient.blue

        // Tertiary surface color. EmergencyState uses the primary surface color instead.
        override val actionButtonBackgroundColor: Color
            @Composable get() = GalrotixTheme.colors.surface.tertiary

        // Integer.MAX_VALUE means no line count ever truncates the default text.
        override val maxLines: Int = Int.MAX_VALUE
    }

    object EmergencyState : RideStatusState {
        // Red surface gradient, the only visual difference in background from DefaultState.
        override val backgroundColorBrush: Brush
            @Composable get() = GalrotixTheme.colors.surfaceGradient.red

        override val actionButtonBackgroundColor: Color
            @Composable get() = GalrotixTheme.colors.surface.primary

        // Emergency text is cut off after two lines.
        override val maxLines: Int = 2
    }
}
