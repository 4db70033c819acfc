/*
 * Captures the state and callbacks of a loaded payment-cards screen in a Function2, so it can be
 * invoked later with only a composer and change flags. The constructor stores its 25 arguments
 * unchanged in final fields. Each invoke passes them in the same order, followed by the composer
 * and flags, to LoadedPaymentCardsKt.loadedPaymentCardsBridge and returns whatever that returns.
 */
package app.payment3;

import androidx.compose.runtime.Composer;

import payment.main.PaymentMainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableSet;

import ride.payment.analytics2.InRidePaymentTracker;

import kotlin.jvm.functions.Function2;

public final class PaymentScreenContent implements Function2 {
    /**
     * Screen state is handed through untouched, and the object keeps no other state, so every
     * invocation sees the same references.
     */
    public final PaymentMainViewModel.PaymentCardWithStatusContentList $uiState;
    public final ImmutableSet $visited;
    public final int $selectedIndex;
    public final boolean $reloading;
    public final Function1 $onSelect;
    public final Function1 $onAction;
    public final Function0 $onBack;
    public final Function0 $onRetry;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final Function0 $onAddCard;
    public final Function0 $onEdit;
    public final Function0 $onRemove;
    public final Function1 $onSelectCard;
    public final Function0 $onClick;
    public final Function0 $onTopUp;
    public final Function0 $onLink;
    public final Function0 $onRefresh;
    public final Function0 $onScrollEnd;
    public final Function0 $onPay;
    public final Function0 $onHelp;
    /**
     * Tracker is forwarded along with the callbacks; this class never calls it itself.
     */
    public final InRidePaymentTracker $tracker;
    public final int $paddingTop;
    public final int $paddingBottom;
    public final int $spacing;

    /**
     * No argument is checked, so a null value is stored and reaches the bridge call as null.
     * invoke forwards the fields in this same parameter order.
     */
    public PaymentScreenContent(PaymentMainViewModel.PaymentCardWithStatusContentList uiState, ImmutableSet visited, int selectedIndex, boolean reloading, Function1 onSelect, Function1 onAction, Function0 onBack, Function0 onRetry, Function0 onDismiss, Function0 onConfirm, Function0 onAddCard, Function0 onEdit, Function0 onRemove, Function1 onSelectCard, Function0 onClick, Function0 onTopUp, Function0 onLink, Function0 onRefresh, Function0 onScrollEnd, Function0 onPay, Function0 onHelp, InRidePaymentTracker tracker, int paddingTop, int paddingBottom, int spacing) {
        this.$uiState = uiState;
        this.$visited = visited;
        this.$selectedIndex = selectedIndex;
        this.$reloading = reloading;
        this.$onSelect = onSelect;
        this.$onAction = onAction;
        this.$onBack = onBack;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onAddCard = onAddCard;
        this.$onEdit = onEdit;
        this.$onRemove = onRemove;
        this.$onSelectCard = onSelectCard;
        this.$onClick = onClick;
        this.$onTopUp = onTopUp;
        this.$onLink = onLink;
        this.$onRefresh = onRefresh;
        this.$onScrollEnd = onScrollEnd;
        this.$onPay = onPay;
        this.$onHelp = onHelp;
        this.$tracker = tracker;
        this.$paddingTop = paddingTop;
        this.$paddingBottom = paddingBottom;
        this.$spacing = spacing;
    }

    /**
     * Casts composer to Composer and changed to Integer before forwarding, so passing other types
     * throws ClassCastException. A null changed passes the cast and reaches the bridge as null.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return LoadedPaymentCardsKt.loadedPaymentCardsBridge(this.$uiState, this.$visited, this.$selectedIndex, this.$reloading, this.$onSelect, this.$onAction, this.$onBack, this.$onRetry, this.$onDismiss, this.$onConfirm, this.$onAddCard, this.$onEdit, this.$onRemove, this.$onSelectCard, this.$onClick, this.$onTopUp, this.$onLink, this.$onRefresh, this.$onScrollEnd, this.$onPay, this.$onHelp, this.$tracker, this.$paddingTop, this.$paddingBottom, this.$spacing, (Composer) composer, (Integer) changed);
    }
}
