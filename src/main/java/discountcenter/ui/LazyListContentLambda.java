/*
 * Holds everything the discount list needs and builds the list only once a LazyListScope is
 * supplied. invoke casts its single argument to LazyListScope. It then passes the eight stored
 * values to DiscountCenterContentKt.populateDiscountList, in constructor order, followed by that
 * scope, and returns whatever that function returns.
 */
package discountcenter.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListScope;

import discount.center.viewmodel.DiscountCenterViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class LazyListContentLambda implements Function1 {
    public final DiscountCenterViewModel.ViewState uiState;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    public final DiscountCenterViewModel model;

    public final Function2 content;

    public final BoxScope scope;

    public final Function1 onLoad;

    /**
     * Passed through unchanged; populateDiscountList decides how the value is used.
     */
    public final float spacing;

    public LazyListContentLambda(final DiscountCenterViewModel.ViewState uiState,
                                 final Function1 onSelect, final Function1 onDismiss,
                                 final DiscountCenterViewModel model,
                                 final Function2 content, final BoxScope scope,
                                 final Function1 onLoad, final float spacing) {
        this.uiState = uiState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.model = model;
        this.content = content;
        this.scope = scope;
        this.onLoad = onLoad;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(final Object listScope) {
        // The cast throws ClassCastException if invoke gets anything other than a LazyListScope.
        return DiscountCenterContentKt.populateDiscountList(uiState, onSelect, onDismiss, model, content, scope, onLoad, spacing, (LazyListScope) listScope);
    }
}
