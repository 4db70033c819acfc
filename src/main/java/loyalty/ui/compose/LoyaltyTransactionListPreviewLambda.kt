/*
 * Shows LoyaltyTransactionList in a preview, filled with a loaded page of sample transactions,
 * club ownership set to true and callbacks that do nothing.
 */
package loyalty.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import kotlin.random.Random
import paging.LoadedState

@Composable
internal fun ColumnScope.LoyaltyTransactionListPreviewLambda() {
    // Ten groups, each one header followed by six rows, give 10 × 7 = 70 items.
    val dataList = buildList {
        repeat(10) {
            add(loyaltyTransactionHeaderItem)
            repeat(6) {
                add(
                    if (Random.nextBoolean()) {
                        loyaltyTransactionDefaultItemPositive
                    } else {
                        loyaltyTransactionDefaultItemNegative
                    },
                )
            }
        }
    }
    // Page 1 of 10 holds all 70 items; totalPoints is fixed at 123.
    LoyaltyTransactionList(
        pagingState = LoadedState(
            page = 1,
            pageCount = 10,
            items = dataList.toImmutableList(),
        ),
        hasBoughtClub = true,
        totalPoints = 123,
        onPreviousPageLoadRequest = ::onPreviewFirstAction,
        onNextPageLoadRequest = ::onPreviewSecondAction,
        onRetryLoadingPageRequest = ::onPreviewThirdAction,
    )
}

private fun onPreviewFirstAction() = Unit

private fun onPreviewSecondAction() = Unit

private fun onPreviewThirdAction() = Unit
