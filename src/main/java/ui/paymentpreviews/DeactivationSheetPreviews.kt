/*
 * Holds a preview body showing the deactivation sheet with Idle data and callbacks that do
 * nothing.
 */
package ui.paymentpreviews

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resource.Idle

internal object DeactivationSheetPreviews {

    /**
     * This is a ColumnScope extension, so callers must run it inside a column.
     */
    val preview: @Composable ColumnScope.() -> Unit = {
        TaraWalletDeactivationBottomSheet(
            data = Idle,
            onDeactivatePressed = ::onConfirm,
            onCancelPressed = ::onCancel,
        )
    }

    private fun onConfirm() = Unit

    private fun onCancel() = Unit

}
