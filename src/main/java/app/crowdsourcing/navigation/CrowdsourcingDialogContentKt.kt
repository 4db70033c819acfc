/*
 * Shows the crowdsourcing dialog as a card pinned to the bottom of a full-size box, so that taps
 * around the card act as a back action. The card's body switches between the item list and a done
 * view, based on isDone. The view model is held as a lambda. It is called here only when the outer
 * box is clicked, and it is handed on unchanged to both child views.
 */
package app.crowdsourcing.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlinx.collections.immutable.ImmutableList as ItemList
import app.shapes.CalbevanTheme as AppTheme
import app.crowdsourcing.model.CrowdsourcingItem
import crowdsourcingdialog.CrowdsourcingViewModel

/**
 * isDone chooses which child is shown, and crowdsourcingItems only ever reach the list view.
 */
@Composable
fun CrowdsourcingDialogContent(
    crowdsourcingViewModel: () -> CrowdsourcingViewModel,
    isDone: Boolean,
    crowdsourcingItems: ItemList<CrowdsourcingItem>,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            // A click outside the dialog card goes back
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The view model is fetched through the lambda only at click time, not during
                    // composition.
                    crowdsourcingViewModel().backClicked()
                }
            ),
    ) {
        // clickable comes before padding, so it covers the card's full bounds; a tap in the p8
        // margin is consumed too and does not go back.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                // Consumes clicks on the card so they do not reach the outer box
                .then(
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {}
                )
                .padding(AppTheme.paddings.p8)
                .clip(shape = AppTheme.shapes.r16)
                .background(color = AppTheme.colors.surface.primary),
        ) {
            // When isDone flips, for example from false to true, the list animates out and the
            // done view animates in.
            AnimatedContent(
                modifier = Modifier.fillMaxWidth(),
                targetState = isDone,
            ) { done ->
                if (!done) {
                    CrowdsourcingItemListContent(crowdsourcingViewModel, crowdsourcingItems)
                } else {
                    CrowdSourcingDoneContent(
                        crowdsourcingViewModel,
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
