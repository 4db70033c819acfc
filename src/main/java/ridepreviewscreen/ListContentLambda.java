/*
 * Packs seventeen captured values into a two-argument function object. Each invoke passes all of
 * them, followed by its own Composer and Integer arguments, to
 * LoadedRedesignCategoriesScreenKt.ServiceItemLazyListDelegate and returns that call's result. The
 * fields are final and set only in the constructor, so every invocation of one instance sees the
 * same captured references, and other values need a new instance.
 */
package ridepreviewscreen;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.preview3.RidePreviewCategoryUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import ridepreview.viewmodel.SelectedRidePreviewService;

import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final LazyListState listState;
    public final ScrollState scrollState;
    public final RidePreviewCategoryUiModel scope;
    public final Resource modifier;
    public final SelectedRidePreviewService viewModel;
    public final State sheetOffset;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final Function2 content;
    public final Function2 header;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function1 onTab;
    public final Function1 onScroll;
    public final float threshold;
    public final int index;
    public final int count;

    /**
     * Parameters come in exactly the order ServiceItemLazyListDelegate takes them, which differs
     * from the field declaration order. A parameter added or moved here must take the same
     * position in the delegate call below.
     */
    public ListContentLambda(LazyListState listState, ScrollState scrollState, RidePreviewCategoryUiModel scope, Resource modifier, SelectedRidePreviewService viewModel, State sheetOffset, boolean enabled, Function0 onDismiss, Function2 content, float threshold, Function0 onBack, Function1 onSelect, Function2 header, Function1 onTab, Function1 onScroll, int index, int count) {
        this.listState = listState;
        this.scrollState = scrollState;
        this.scope = scope;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.sheetOffset = sheetOffset;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.content = content;
        this.threshold = threshold;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.header = header;
        this.onTab = onTab;
        this.onScroll = onScroll;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require obj to be a Composer and obj2 an Integer; any other argument types
        // throw ClassCastException before the delegate runs.
        return LoadedRedesignCategoriesScreenKt.ServiceItemLazyListDelegate(this.listState, this.scrollState, this.scope, this.modifier, this.viewModel, this.sheetOffset, this.enabled, this.onDismiss, this.content, this.threshold, this.onBack, this.onSelect, this.header, this.onTab, this.onScroll, this.index, this.count, (Composer) obj, (Integer) obj2);
    }
}
