/*
 * Captures the full argument list of the pay screen content call and replays it on demand. The
 * constructor stores the wallet state, promotion, resource, refresh flag, message, modifier and
 * callbacks, plus three trailing ints. invoke adds a Composer and an int and hands everything, in
 * stored order, to PayScreenKt.forwardPayScreenContent. Nothing is read or changed between capture
 * and replay, so the replay sees exactly the constructor's values.
 */
package wallet.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import app.bnpl.ui.PaymentPromotionUiModel;

import app.bnpl.ui.WalletStateUiModel;

public final class ScreenComposableBinding implements z30.n {
    public final WalletStateUiModel walletState;
    public final PaymentPromotionUiModel promotion;
    public final Function0 onBack;
    public final Function0 onIncreaseBalance;
    public final Function0 onTransactions;
    public final Function1 onPromotionClick;
    public final Function1 onActivate;
    public final Function0 onSettings;
    public final Function0 onRetry;
    public final Resource resource;
    public final boolean refreshing;
    public final Function0 onRefresh;
    public final Function1 onLinkClick;
    public final String message;
    public final Modifier modifier;
    /**
     * changed, changed1 and defaults are forwarded untouched and must keep this order. The target
     * takes them by position after modifier, so swapping two of them still compiles but passes the
     * wrong values.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ScreenComposableBinding(WalletStateUiModel walletState, PaymentPromotionUiModel promotion, Function0 onBack, Function0 onIncreaseBalance, Function0 onTransactions, Function1 onPromotionClick, Function1 onActivate, Function0 onSettings, Function0 onRetry, Resource resource, boolean refreshing, Function0 onRefresh, Function1 onLinkClick, String message, Modifier modifier, int changed, int changed1, int defaults) {
        this.walletState = walletState;
        this.promotion = promotion;
        this.onBack = onBack;
        this.onIncreaseBalance = onIncreaseBalance;
        this.onTransactions = onTransactions;
        this.onPromotionClick = onPromotionClick;
        this.onActivate = onActivate;
        this.onSettings = onSettings;
        this.onRetry = onRetry;
        this.resource = resource;
        this.refreshing = refreshing;
        this.onRefresh = onRefresh;
        this.onLinkClick = onLinkClick;
        this.message = message;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The cast fails with ClassCastException unless obj is a Composer and obj2 an Integer, and a
     * null obj2 throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return PayScreenKt.forwardPayScreenContent(this.walletState, this.promotion, this.onBack, this.onIncreaseBalance, this.onTransactions, this.onPromotionClick, this.onActivate, this.onSettings, this.onRetry, this.resource, this.refreshing, this.onRefresh, this.onLinkClick, this.message, this.modifier, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
