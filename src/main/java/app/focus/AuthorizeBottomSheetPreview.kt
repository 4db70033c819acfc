/*
 * Holds a ColumnScope composable lambda that renders AuthorizeBottomSheet with fixed values, an
 * Idle submit status and empty callbacks.
 */
package app.focus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.resource.Idle

data object AuthorizeBottomSheetPreview {
    /**
     * Callable only where a ColumnScope receiver exists, such as inside a Column's content.
     */
    val authorizeBottomSheetPreview: @Composable ColumnScope.() -> Unit = {
        AuthorizeBottomSheet(
            ssn = "234234",
            ssnUpdated = {},
            phoneNumber = "09120000000",
            submitStatus = Idle,
            onShownErrors = {},
            onCompleted = {},
            onClick = {},
            onCloseClick = {},
        )
    }
}
