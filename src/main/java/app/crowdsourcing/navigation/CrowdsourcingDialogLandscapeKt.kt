/*
 * Lays out the dialog for landscape by splitting the row into two halves of equal weight. The
 * shared dialog content goes in the right half, with the same isDone switch and item list.
 */
package app.crowdsourcing.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.crowdsourcing.model.CrowdsourcingItem
import crowdsourcingdialog.CrowdsourcingViewModel

@Composable
fun CrowdsourcingDialogLandscape(
    crowdsourcingViewModel: () -> CrowdsourcingViewModel,
    isDone: Boolean,
    crowdsourcingItems: ItemList<CrowdsourcingItem>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Empty left half keeps the dialog on the right side
        @Suppress("EmptyFunctionBlock")
        Box(modifier = Modifier.weight(1f)) {
        }
        // With equal weights, an 800-wide row gives each half 400.
        Box(modifier = Modifier.weight(1f)) {
            // No modifier is passed, so the content's own fillMaxSize fills only this half, and
            // taps on the left half never call backClicked.
            CrowdsourcingDialogContent(
                crowdsourcingViewModel = crowdsourcingViewModel,
                isDone = isDone,
                crowdsourcingItems = crowdsourcingItems,
            )
        }
    }
}
