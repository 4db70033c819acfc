/*
 * Holds two composable lambdas as values of a singleton object, so every caller shares one
 * instance of each rather than a new lambda per use.
 */
package wallet.ui.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.TransactionsSectionHeader
import divider.DividerConfig
import divider.HaminDivider
import taxi.tap30.wallet.R

object ComposableSingletons {
    val dividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        HaminDivider(DividerConfig.Options(false, false))
    }
    /**
     * The Int parameter is ignored, so every header built from this lambda shows the same
     * settled-transactions label.
     */
    val stickyHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = {
        TransactionsSectionHeader(stringResource(R.string.sollafen_pay_settled_transactions_label))
    }
}
