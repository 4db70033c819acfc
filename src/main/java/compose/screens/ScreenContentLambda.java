/*
 * Captures every argument of one composable call in final fields. When it is invoked with a
 * Composer and an Integer, it forwards all of them unchanged to
 * PeykAddFavoriteScreen.invokeAddPeykFavorite, so the same call can be run again later with
 * identical inputs. It holds no other state, and each field is set once in the constructor.
 */
package compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.common.FieldState;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final FieldState $state;
    public final FieldState $items;
    public final FieldState $header;
    public final FieldState $footer;
    public final FieldState $selected;
    public final Function1 $onItemClick;
    public final Function1 $onSearch;
    public final Function1 $onSelect;
    public final Function1 $onDelete;
    public final Function1 $onRefresh;
    public final Function0 $onBackPressed;
    public final Function0 $onClose;
    public final Function0 $onRetryClick;
    public final Function0 $onSubmit;
    public final Modifier $this_invoke;
    /**
     * The three ints are stored exactly as received and passed back in this order after
     * $this_invoke. Reordering either the constructor parameters or the forwarding arguments would
     * mix up values of the same type without a compile error.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ScreenContentLambda(FieldState $state, FieldState $items, FieldState $header, FieldState $footer, FieldState $selected, Function1 $onItemClick, Function1 $onSearch, Function1 $onSelect, Function1 $onDelete, Function1 $onRefresh, Function0 $onBackPressed, Function0 $onClose, Function0 $onRetryClick, Function0 $onSubmit, Modifier $this_invoke, int $$changed, int $$changed1, int $$default) {
        this.$state = $state;
        this.$items = $items;
        this.$header = $header;
        this.$footer = $footer;
        this.$selected = $selected;
        this.$onItemClick = $onItemClick;
        this.$onSearch = $onSearch;
        this.$onSelect = $onSelect;
        this.$onDelete = $onDelete;
        this.$onRefresh = $onRefresh;
        this.$onBackPressed = $onBackPressed;
        this.$onClose = $onClose;
        this.$onRetryClick = $onRetryClick;
        this.$onSubmit = $onSubmit;
        this.$this_invoke = $this_invoke;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require obj to be a Composer and obj2 an Integer, and any other type throws
        // ClassCastException. The callee's return value is passed back as is.
        return PeykAddFavoriteScreen.invokeAddPeykFavorite(this.$state, this.$items, this.$header, this.$footer, this.$selected, this.$onItemClick, this.$onSearch, this.$onSelect, this.$onDelete, this.$onRefresh, this.$onBackPressed, this.$onClose, this.$onRetryClick, this.$onSubmit, this.$this_invoke, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
