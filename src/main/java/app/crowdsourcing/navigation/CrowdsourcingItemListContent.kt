/*
 * Shows a dialog body with a progress bar that drains from full to empty over ten seconds, above a
 * title and a three-column grid of crowdsourcing items. The view model is fetched through the
 * lambda at each use and gets two events: progressAnimationFinished when the drain ends, and
 * itemClicked with the id of a tapped item. buildGridItems fills the grid scope with one cell per
 * list entry, keyed by the entry's id.
 */
package app.crowdsourcing.navigation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.ImmutableList
import app.crowdsourcing.model.CrowdsourcingItem
import crowdsourcingdialog.CrowdsourcingViewModel
import compose.extension.LaunchOnce
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme

@Composable
internal fun CrowdsourcingItemListContent(
    crowdsourcingViewModel: () -> CrowdsourcingViewModel,
    crowdsourcingItems: ImmutableList<CrowdsourcingItem>,
    modifier: Modifier = Modifier,
) {
    // Starts at 1 (full) and is remembered so recomposition does not reset it.
    val progress = remember { Animatable(1F) }
    LaunchOnce {
        // Linear over 10000 ms, so at 2500 ms the value is 0.75 and at 5000 ms it is 0.5.
        progress.animateTo(
            targetValue = 0F,
            animationSpec = tween(durationMillis = 10000, easing = LinearEasing),
        )
        // Reached only after animateTo returns; if the animation is cancelled, animateTo throws
        // and this event is not sent.
        crowdsourcingViewModel().progressAnimationFinished()
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reads the animation through a State, so the bar follows each frame of the drain.
        CrowdsourcingDialogProgressBar(
            progressAnimation = progress.asState(),
            modifier = Modifier.height(CalbevanTheme.paddings.p8).fillMaxWidth(),
        )

        Text(
            text = stringResource(BellazaStrings.bellaza_report_problem),
            style = CalbevanTheme.typography.label.large,
            color = CalbevanTheme.colors.content.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = CalbevanTheme.paddings.p16),
        )

        // Three fixed columns, so seven items fill rows of 3, 3 and 1.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier,
            contentPadding = PaddingValues(CalbevanTheme.paddings.p16),
            verticalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p8),
            horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p8),
        ) {
            buildGridItems(crowdsourcingItems, crowdsourcingViewModel, this)
        }
    }
}

private fun buildGridItems(
    crowdsourcingItems: ImmutableList<CrowdsourcingItem>,
    crowdsourcingViewModel: () -> CrowdsourcingViewModel,
    lazyVerticalGrid: LazyGridScope,
) {
    lazyVerticalGrid.items(
        count = crowdsourcingItems.size,
        key = { crowdsourcingItems[it].itemKey() },
        contentType = { crowdsourcingItems[it].itemType() },
    ) {
        val crowdsourcingItem = crowdsourcingItems[it]
        val itemModifier =
            Modifier
                .clip(CalbevanTheme.shapes.r8)
                .clickable { crowdsourcingViewModel().itemClicked(crowdsourcingItem.id) }
        CrowdSourcingItem(
            modifier = itemModifier,
            crowdsourcingItem = crowdsourcingItem,
        )
    }
}

private fun CrowdsourcingItem.itemKey() = id

/**
 * Returning null gives every cell the same content type, so any cell can be reused for any item.
 */
private fun CrowdsourcingItem.itemType(): Any? = null
