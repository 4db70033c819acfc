/*
 * Describes the call button's three modes; each mode supplies a content description, an icon and a
 * reverse icon, all resolved inside composition from string resources and theme icons. None and
 * Direct are fixed objects whose loading flag is always false, while Secure is a data class
 * carrying its own loading flag, so only a secure call can show as loading.
 */
package app.chatcolors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.compose.designsystem.R

@Stable
sealed class CallMode(
    open val isLoading: Boolean,
) {

    /**
     * Composable because stringResource reads the current locale's resources during composition.
     */
    @Composable
    abstract fun getContentDescription():String

    @Composable
    abstract fun getIcon():ImageVector

    /**
     * Falls back to the normal icon, so None shows the same icon in both forms while Direct and
     * Secure override it.
     */
    @Composable
    open fun getReverseIcon():ImageVector = getIcon()

    data object None : CallMode(false) {

        @Composable
        override fun getContentDescription(): String {
            return stringResource(R.string.content_description_disabled_call)
        }

        @Composable
        override fun getIcon(): ImageVector {
            return AppTheme2.icons.filled.callSlashInfront
        }
    }

    data object Direct : CallMode(false) {

        @Composable
        override fun getContentDescription(): String {
            return stringResource(R.string.call_driver)
        }

        @Composable
        override fun getIcon(): ImageVector {
            return AppTheme2.icons.filled.call
        }

        @Composable
        override fun getReverseIcon(): ImageVector {
            return AppTheme2.icons.filled.callInverse
        }

    }

    /**
     * Overriding isLoading keeps the constructor value, so Secure(true) and Secure(false) are
     * distinct values that compare unequal.
     */
    data class Secure(
        override val isLoading: Boolean,
    ) : CallMode(isLoading) {

        @Composable
        override fun getContentDescription(): String {
            return stringResource(R.string.content_description_safe_call_driver)
        }

        @Composable
        override fun getIcon(): ImageVector {
            return AppTheme2.icons.filled.callSafe
        }

        @Composable
        override fun getReverseIcon(): ImageVector {
            return AppTheme2.icons.filled.secureCallRight
        }
    }
}
