/*
 * Wraps CrowdsourcingDialogContent in a Box aligned to the top start. The caller's modifier goes
 * on the Box, and the view-model lambda, the enabled flag and the items are passed on unchanged.
 */
package app.crowdsourcing.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import app.crowdsourcing.model.CrowdsourcingItem
import crowdsourcingdialog.CrowdsourcingViewModel

@Composable
fun CrowdsourcingDialogPortrait(
    crowdsourcingViewModel: () -> CrowdsourcingViewModel,
    isEnabled: Boolean,
    crowdsourcingItems: ImmutableList<CrowdsourcingItem>,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        CrowdsourcingDialogContent(crowdsourcingViewModel, isEnabled, crowdsourcingItems)
    }
}
