/*
 * Stores the arguments for one discount-center item and renders it when Compose calls it with a
 * Composer and a changed-flags value. invoke casts both arguments and passes the ten stored
 * values, followed by them, to DiscountCenterContentKt.showDiscountCenter. The result of that call
 * is returned unchanged.
 */
package discountcenter.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import discount.center.viewmodel.DiscountCenterViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ListItemComposable implements Function2 {
    public final DiscountCenterViewModel model;

    public final DiscountCenterViewModel.ViewState state;

    public final float spacing;

    public final LazyListState listState;

    public final Function1 onItemClick;

    public final Function1 onSelect;

    public final Function1 onDismiss;

    public final Function2 content;

    /**
     * index and count are stored as given and passed through without any check in this class.
     */
    public final int index;

    public final int count;

    public ListItemComposable(final DiscountCenterViewModel model,
                              final DiscountCenterViewModel.ViewState state,
                              final float spacing, final LazyListState listState,
                              final Function1 onItemClick, final Function1 onSelect,
                              final Function1 onDismiss, final Function2 content,
                              final int index, final int count) {
        this.model = model;
        this.state = state;
        this.spacing = spacing;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = content;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Both casts throw ClassCastException on a wrong argument type. The argument order must
        // match showDiscountCenter's parameter list, because the types alone would not catch a
        // mistake between the three Function1 values.
        return DiscountCenterContentKt.showDiscountCenter(model, state, spacing, listState, onItemClick, onSelect, onDismiss, content, index, count, (Composer) composer, (Integer) changed);
    }
}
