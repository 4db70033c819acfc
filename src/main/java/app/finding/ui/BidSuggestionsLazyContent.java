/*
 * Holds the arguments for filling a lazy list with finding items. The constructor stores them in
 * final fields. invoke receives the LazyListScope and passes it, last, with the stored values to
 * FindingBottomSheetKt.addFindingItemsBridge, returning that call's result. Unlike the composable
 * lambdas next to it, it carries no change or default masks and takes no Composer.
 */
package app.finding.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.unit.Density;

import app.ui.scaffold.TouchableBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lazy list content lambda that forwards its captured arguments to addFindingItemsBridge.
public final class BidSuggestionsLazyContent implements Function1 {
    public final Function2 $dragHandle;
    public final boolean $enabled;
    public final FindingDriverRedesignBottomSheetViewModel.State $findingState;
    public final TouchableBottomSheetState $findingTouchableBottomSheetState;
    public final Density $density;
    public final Function0 $onBackClick;
    public final Function0 $onCallClick;
    public final Function2 $content;
    public final Function1 $onDescriptionViewed;
    public final Function0 $onIncrement;
    public final Function0 $onMixRequest;
    public final Function0 $onRetry;
    /**
     * The float passed as f, forwarded as the last stored value, just before the LazyListScope.
     */
    public final float $this_BidSuggestionsLazyContent;
    public final boolean $visible;

    /**
     * invoke passes values in exactly this parameter order, so additions must keep this
     * constructor, invoke and addFindingItemsBridge aligned.
     */
    public BidSuggestionsLazyContent(FindingDriverRedesignBottomSheetViewModel.State findingState, TouchableBottomSheetState findingTouchableBottomSheetState, boolean enabled, Function0 onIncrement, Function0 onRetry, Function0 onCallClick, Function0 onMixRequest, Function0 onBackClick, Function2 content, Function1 onDescriptionViewed, boolean visible, Density density, Function2 dragHandle, float f) {
        this.$findingState = findingState;
        this.$findingTouchableBottomSheetState = findingTouchableBottomSheetState;
        this.$enabled = enabled;
        this.$onIncrement = onIncrement;
        this.$onRetry = onRetry;
        this.$onCallClick = onCallClick;
        this.$onMixRequest = onMixRequest;
        this.$onBackClick = onBackClick;
        this.$content = content;
        this.$onDescriptionViewed = onDescriptionViewed;
        this.$visible = visible;
        this.$density = density;
        this.$dragHandle = dragHandle;
        this.$this_BidSuggestionsLazyContent = f;
    }

    /**
     * A single untyped argument is cast to LazyListScope. Anything else fails with a
     * ClassCastException before the bridge runs.
     */
    @Override
    public final Object invoke(Object obj) {
        return FindingBottomSheetKt.addFindingItemsBridge(this.$findingState, this.$findingTouchableBottomSheetState, this.$enabled, this.$onIncrement, this.$onRetry, this.$onCallClick, this.$onMixRequest, this.$onBackClick, this.$content, this.$onDescriptionViewed, this.$visible, this.$density, this.$dragHandle, this.$this_BidSuggestionsLazyContent, (LazyListScope) obj);
    }
}
