/*
 * Keeps lazy-list item lambdas for empty, loading and spacer rows plus a sample TransactionHistory
 * call, each created once as an object property so callers reuse the same lambda instance.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.LoadingState as Pagination
import app.ui.theme.backgroundSecondary

/**
 * Extracted lambdas for stable ComposableSingletons accessors.
 */
internal object TransactionHistorySingletons {
    /**
     * fillParentMaxWidth comes from LazyItemScope, so this lambda can only run as a lazy list
     * item.
     */
    val emptyItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            EmptyItem(Modifier.fillParentMaxWidth())
        }

    val loadingItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            LoadingItem(
                Modifier.padding(16.dp).fillParentMaxWidth(),
            )
        }

    /**
     * Draws an 8dp full-width strip filled with the theme's backgroundSecondary color.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(MaterialTheme.colors.backgroundSecondary),
            )
        }

    /**
     * Pagination is the LoadingState alias imported above; the two empty lambdas make both
     * callbacks no-ops.
     */
    val transactionHistoryLambda:
        @Composable ColumnScope.() -> Unit =
        {
            TransactionHistory(
                Modifier,
                Pagination(1, 10),
                { },
                { },
            )
        }
}
