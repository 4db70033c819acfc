/*
 * Holds a single preview lambda that draws TransactionHistoryHeader inside a column.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Extracted lambdas for stable ComposableSingletons accessors.
 */
internal object TransactionHistoryHeaderSingletons {
    /**
     * The back callback is a no-op, so the preview has no navigation.
     */
    val headerPreviewLambda:
        @Composable ColumnScope.() -> Unit =
        {
            TransactionHistoryHeader(
                onBackPressed = {},
            )
        }
}
