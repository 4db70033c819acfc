/*
 * Previews the settings sheet with callbacks that do nothing.
 */
package ui.paymentpreviews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import tara.payment.SettingType

internal object SettingsSheetPreviews {

    /**
     * The unnamed false fills the sheet's third parameter, so it must stay after both named
     * callbacks.
     */
    val preview: @Composable ColumnScope.() -> Unit = {
        TaraWalletSettingsBottomSheet(
            onDismissPressed = ::onDismiss,
            onItemClicked = ::onSettingChanged,
            false,
        )
    }

    private fun onDismiss() = Unit

    private fun onSettingChanged(settingType: SettingType) = Unit

}
