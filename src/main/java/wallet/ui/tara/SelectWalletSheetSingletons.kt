/*
 * Holds one fixed composable lambda that lays out the Tara wallet selection bottom sheet in a
 * top-start column, filled with four sample accounts and callbacks that do nothing, so it can be
 * passed wherever a ColumnScope sheet body is expected.
 */
package wallet.ui.tara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.payment5.TaraAccount

object SelectWalletSheetSingletons {
    val sheetLambda: @Composable ColumnScope.() -> Unit =
        {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both callbacks are empty, so dismissing or tapping an account has no effect;
                // each account has an empty first argument and its own title.
                SelectTaraWalletBottomSheet(
                    onDismissPressed = {},
                    onItemClicked = { _: TaraAccount -> },
                    accounts = listOf(
                        TaraAccount("", "کیف ۱"),
                        TaraAccount("", "کیف ۲"),
                        TaraAccount("", "کیف ۳"),
                        TaraAccount("", "کیف ۴"),
                    )
                )
            }
        }
}
