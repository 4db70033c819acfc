/*
 * Provides one fixed composable lambda that shows the Tara error bottom sheet with a set title and
 * retry and cancel actions that do nothing.
 */
package wallet.ui.tara

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object TaraRetrySheetSingletons {
    val retrySheetLambda: @Composable ColumnScope.() -> Unit =
        {
            TaraErrorBottomSheet(
                titleText = "خطا در ارتباط با تارا",
                onCancelButtonPressed = {},
                onRetryButtonPressed = {},
            )
        }
}
