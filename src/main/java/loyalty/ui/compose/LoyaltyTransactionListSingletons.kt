/*
 * Holds the divider and preview composables as top-level lambda values, created once, so callers
 * pass the same instance instead of building a new lambda.
 */
package loyalty.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val dividerItemLambda: @Composable LazyItemScope.() -> Unit =
    { DividerItemLambda() }

internal val previewLambda: @Composable ColumnScope.() -> Unit =
    { LoyaltyTransactionListPreviewLambda() }
