/*
 * Holds composable lambdas for lazy-list items and column content. Two item lambdas are empty, one
 * shows a padded progress spinner, and one renders LoyaltyPurchaseList with fixed values and no-op
 * callbacks.
 */
package loyalty.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import app.paging.PagedData

object LoyaltyPurchaseListSingletons {
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
    }

    /**
     * Item content that is only a progress indicator with 12dp padding on every side.
     */
    internal val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        CircularProgressIndicator(
            modifier = Modifier.padding(12.dp)
        )
    }

    internal val lambda3: @Composable (LazyItemScope.() -> Unit) = {
    }

    /**
     * Column content that passes 2623 and a PagedData built from the list below, and ignores all
     * three callbacks.
     */
    internal val lambda4: @Composable (ColumnScope.() -> Unit) = {
        val loyaltyList = buildList {
            // Adds the same loyaltyPurchasedItem 30 times, so every entry in the list is
            // identical.
            for (index in 0 until 30) {
                add(loyaltyPurchasedItem)
            }
        }.toImmutableList()
        LoyaltyPurchaseList(
            2623,
            PagedData(1, 10, loyaltyList),
            {},
            {},
            {}
        )
    }
}
