/*
 * Supplies a composable column-scope lambda that lays out the block screen at top-start alignment,
 * fed with a default view state and button handlers that do nothing.
 */
package app.block.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object BlockScreenComposables {

    val blockScreenLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BlockScreenContent(
                viewModelState = BlockViewModel.ViewState(),
                onIncreaseCreditButton = {},
                onCallCenterButtonClick = {},
            )
        }
    }
}
