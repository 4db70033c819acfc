/*
 * Groups the file-level divider and transactions-header lambdas in one object, so callers reuse
 * these same lambda instances rather than building new ones.
 */
package wallet.ui.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object WalletTransactionsComposables {

    internal val dividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = WalletDividerLambda

    internal val transactionsHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = WalletTransactionsHeaderLambda
}
