/*
 * Captures the arguments of one composable call and, when invoked with a Composer and an Integer,
 * replays them unchanged into SubmitDeliveryFavoriteNameKt.invokeSubmitDeliveryFavoriteName, so
 * that call can run again with the same inputs.
 */
package compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.common.FieldState;
import app.resource.Resource;

import kotlin.jvm.functions.Function2;

public final class SearchContentLambda implements Function2 {
    public final FieldState $state;
    public final Function1 $onChange;
    public final Resource $config;
    public final Function0 $onDismiss;
    public final Function0 $onConfirm;
    public final Function0 $onBack;
    public final Function0 $onRetry;
    public final Modifier $this_invoke;
    /**
     * Stored as received and forwarded in the same position; swapping $$dirty and $$default would
     * go unnoticed by the compiler.
     */
    public final int $$dirty;
    public final int $$default;

    public SearchContentLambda(FieldState $state, Function1 $onChange, Resource $config, Function0 $onDismiss, Function0 $onConfirm, Function0 $onBack, Function0 $onRetry, Modifier $this_invoke, int $$dirty, int $$default) {
        this.$state = $state;
        this.$onChange = $onChange;
        this.$config = $config;
        this.$onDismiss = $onDismiss;
        this.$onConfirm = $onConfirm;
        this.$onBack = $onBack;
        this.$onRetry = $onRetry;
        this.$this_invoke = $this_invoke;
        this.$$dirty = $$dirty;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer, otherwise the casts throw; the callee's
        // result is returned unchanged.
        return SubmitDeliveryFavoriteNameKt.invokeSubmitDeliveryFavoriteName(this.$state, this.$onChange, this.$config, this.$onDismiss, this.$onConfirm, this.$onBack, this.$onRetry, this.$this_invoke, this.$$dirty, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
