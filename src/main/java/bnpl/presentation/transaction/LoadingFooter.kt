package bnpl.presentation.transaction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The footer of the transaction list: a centred progress row while the next page loads, nothing
 * otherwise.
 */
@Composable
fun LoadingFooter(showLoading: Boolean, modifier: Modifier = Modifier) {
    if (showLoading) {
        LoadingItem(modifier = modifier.fillMaxWidth())
    }
}
