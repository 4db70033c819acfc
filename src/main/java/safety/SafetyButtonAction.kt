package safety

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import app.theme2.GalrotixTheme as AppTheme2

import taxi.tap30.passenger.safety.R

@Immutable
sealed interface SafetyButtonAction {

    /**
     * Members must be called during composition, because they read resources and theme values
     * through the Composer.
     */
    @Composable
    fun title(): String

    @Composable
    fun icon(): ImageVector

    @Composable
    fun iconTint(): Color

    /**
     * A single shared instance, yet equals accepts any SafetyChat, so a second instance still
     * compares equal.
     */
    data object SafetyChat : SafetyButtonAction {
        @Composable
        override fun title(): String = stringResource(R.string.safety_center_continute_chat_title)

        @Composable
        override fun icon(): ImageVector = AppTheme2.icons.filled.message

        @Composable
        override fun iconTint(): Color = AppTheme2.colors.content.accent
    }

    data object SafetyConfirmation : SafetyButtonAction {
        @Composable
        override fun title(): String = stringResource(R.string.safety_center_safety_button_title)

        @Composable
        override fun icon(): ImageVector = AppTheme2.icons.filled.siren

        @Composable
        override fun iconTint(): Color = AppTheme2.colors.content.negative
    }
}
