/*
 * Captures every argument of an increase-balance content call so the call can be replayed later.
 * The constructor stores the values. invoke receives a Composer and an int and forwards them, with
 * the stored values in the same order, to IncreaseBalanceContentKt.delegateIncreaseBalanceContent.
 */
package wallet.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposableBinding implements z30.n {
    public final long value;
    public final m40.c_2 items;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onBack;
    public final Function1 onItemClick;
    public final Function0 onSubmit;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ComposableBinding(long value, m40.c_2 items, boolean enabled, Function1 onValueChange, Function0 onBack,
            Function1 onItemClick, Function0 onSubmit, Modifier modifier, int changed, int defaults) {
        this.value = value;
        this.items = items;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer. Otherwise the cast
     * throws ClassCastException, or unboxing a null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return IncreaseBalanceContentKt.delegateIncreaseBalanceContent(this.value, this.items, this.enabled, this.onValueChange, this.onBack, this.onItemClick, this.onSubmit, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
