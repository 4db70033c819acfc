/*
 * Captures the arguments of the transactions content call: the TransactionsState, the filter,
 * paging, retry, refresh, item and dismiss callbacks, the modifier, and two trailing ints. invoke
 * supplies a Composer and an int and forwards them, with the stored values in order, to
 * TransactionsContentKt.forwardTransactionsContent.
 */
package wallet.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import bnplsettings.TransactionsViewModel;

public final class ToolbarComposableBinding implements z30.n {
    public final TransactionsViewModel.TransactionsState state;
    public final Function1 onFilterChange;
    public final Function0 onBack;
    public final Function0 onLoadMore;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function1 onTransactionClick;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ToolbarComposableBinding(TransactionsViewModel.TransactionsState state, Function1 onFilterChange, Function0 onBack, Function0 onLoadMore, Function0 onRetry, Function0 onRefresh, Function1 onTransactionClick, Function0 onDismiss, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.onFilterChange = onFilterChange;
        this.onBack = onBack;
        this.onLoadMore = onLoadMore;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onTransactionClick = onTransactionClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer, or the cast or the
     * unboxing throws. changed and defaults pass through unchanged, after modifier.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TransactionsContentKt.forwardTransactionsContent(this.state, this.onFilterChange, this.onBack, this.onLoadMore, this.onRetry, this.onRefresh, this.onTransactionClick, this.onDismiss, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
