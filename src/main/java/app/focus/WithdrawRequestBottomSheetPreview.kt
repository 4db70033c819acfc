package app.focus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resource.Idle

data object WithdrawRequestBottomSheetPreview {

    /**
     * Settlement and request are Idle and the balance is zero, so nothing is loaded.
     */
    val withdrawRequestSheetPreview: @Composable ColumnScope.() -> Unit = {
        WithdrawRequestBottomSheet(
            userSettlement = Idle,
            withdrawRequest = Idle,
            balance = 0L,
            onClick = { _, _ -> },
            onCloseClick = {}
        )
    }
}
