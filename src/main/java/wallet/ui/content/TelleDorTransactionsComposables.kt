package wallet.ui.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Object vals are initialized once, so every access returns the same lambda instance.
 */
object TelleDorTransactionsComposables {

    internal val dividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = TelleDorDividerLambda

    internal val transactionsHeaderLambda: @Composable LazyItemScope.(Int) -> Unit = TelleDorTransactionsHeaderLambda
}
