/*
 * Renders a loyalty purchase history screen, with a title bar above a body chosen by the paging
 * state of the purchase list. An error state shows a centered retry button, a loading state shows
 * a centered spinner, and an empty state shows nothing below the title bar. The idle, paging,
 * appending and loaded states hand the list to buildPurchaseList, which fills a LazyColumn with a
 * top gap, one row per purchase and bottom spacers. Back, retry and item clicks go straight to the
 * caller's callbacks, and the screen keeps no state of its own.
 */
package loyalty.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList as c_2

import app.theme2.GalrotixTheme

import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import designsystem.button.ButtonType

import loyalty.component.LoyaltyPurchaseListItem
import loyalty.component.LoyaltyTitleBar

import app.paging.AppendingState
import app.paging.EmptyState
import app.paging.ErrorState
import app.paging.IdleState
import app.paging.LoadedState
import app.paging.LoadingState
import app.paging.PagedData
import app.paging.PagingState

import taxi.tap30.passenger.common.platform.LoyaltyPurchasedItem
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.feature.loyalty.R

/**
 * The caller's modifier applies only to the outer Box, while the inner Column always paints the
 * primary surface colour, fills the Box and pads below the status bar.
 */
@Composable
fun LoyaltyPurchaseList(
    @DrawableRes titleIcon: Int,
    purchaseList: PagedData<c_2<LoyaltyPurchasedItem>>,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onItemClick: (LoyaltyPurchasedItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .background(GalrotixTheme.colors.surface.primary)
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // titleIcon is passed through as the title bar's titleRes, while the title text always
            // comes from the purchase list string resource.
            LoyaltyTitleBar(
                title = stringResource(id = R.string.loyalty_purchase_list),
                titleRes = titleIcon,
                onBackClick = onBackClick
            )

            when (purchaseList) {
                is ErrorState -> {
                    // The Box takes the space left under the title bar so the retry button can be
                    // centered in it rather than at the top.
                    Box(modifier = Modifier.fillMaxSize()) {
                        GalrotixButton(
                            type = ButtonType.Ghost,
                            size = ImageSize.Medium,
                            content = ButtonContent.Pill(
                                title = stringResource(R.string.retry),
                                iconContent = ButtonIcon.ButtonIconVector(
                                    icon = Icons.Filled.Refresh
                                )
                            ),
                            onClick = onRetryClick,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }

                is LoadingState -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(12.dp)
                                .align(Alignment.Center)
                        )
                    }
                }

                is EmptyState -> {
                    // no Empty State Need
                }

                is IdleState, is PagingState, is AppendingState, is LoadedState -> {
                    // All four states share this list, so rows from any data these states carry
                    // stay on screen while the state changes.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The LazyColumn receiver is passed explicitly so the helper, which is not
                        // an extension, can add items to it.
                        buildPurchaseList(
                            purchaseList = purchaseList,
                            onItemClick = onItemClick,
                            lazyListScope = this
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds a 12dp top spacer, then the rows when data is present, then bottom spacing. When data is
 * null, only the 12dp and 56dp spacers are added.
 */
private fun buildPurchaseList(
    purchaseList: PagedData<c_2<LoyaltyPurchasedItem>>,
    onItemClick: (LoyaltyPurchasedItem) -> Unit,
    lazyListScope: LazyListScope
) {
    with(lazyListScope) {
        item {
            Spacer(modifier = Modifier.height(12.dp))
        }

        val purchases = purchaseList.data
        if (purchases != null) {
            // Items are keyed by their index and share a single content type
            items(
                count = purchases.size,
                key = { index -> index },
                contentType = { 1 }
            ) { index ->
                val item = purchases[index].item
                // remember is keyed on the callback, the list and the index, so the click lambda
                // is rebuilt only when one of them changes. The detail the row reports is ignored,
                // and the whole purchased item at that index is sent to onItemClick.
                LoyaltyPurchaseListItem(
                    item,
                    remember(onItemClick, purchases, index) {
                        { _: LoyaltyItemDetail -> onItemClick(purchases[index]) }
                    }
                )
            }

            // Only a loaded list gets this extra spacer. With the spacer that always follows, it
            // ends with 112dp of space, against 56dp in the idle, paging and appending states.
            if (purchaseList is LoadedState) {
                item {
                    Spacer(modifier = Modifier.height(56.dp))
                }
            }
        }

        // This spacer is added whether or not data is present.
        item {
            Spacer(modifier = Modifier.height(56.dp))
        }

    }
}
