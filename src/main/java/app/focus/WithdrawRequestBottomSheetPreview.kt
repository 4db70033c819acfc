package app.focus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resource.Idle

data object WithdrawRequestBottomSheetPreview {

    /**
     * Settlements and telephone are Idle and the balance is zero, so nothing is loaded.
     */
    val withdrawRequestSheetPreview: @Composable ColumnScope.() -> Unit = {
        WithdrawRequestBottomSheet(
            userSettlements = Idle,
            userTelephone = Idle,
            availableBalance = 0L,
            onWithdrawClick = { _, _ -> },
            onClose = {}
        )
    }
}
