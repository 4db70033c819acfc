/*
 * Holds the arguments of a finding-item composable so the same call can be repeated later. The
 * constructor stores each one in a final field. invoke, given a Composer and an Integer, hands
 * them back in constructor order to FindingItemContentKt.invokeFindingItemContent and returns its
 * result. Objects are stored by reference, not copied.
 */
package app.finding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.scaffold.TouchableBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards its captured arguments to invokeFindingItemContent.
public final class BidSuggestionsContainer implements Function2 {
    /**
     * These three ints are the change and default masks of the original call. They are passed on
     * as they are, ahead of the Composer and the Integer.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final boolean $enabled;
    public final FindingDriverRedesignBottomSheetViewModel.State $findingState;
    public final TouchableBottomSheetState $bottomSheetState;
    public final Function2 $content;
    public final Function0 $onCallClick;
    public final Function1 $onDescriptionViewed;
    public final Function0 $onIncrement;
    public final Function0 $onMixRequest;
    public final Function0 $onRetry;
    public final Function0 $onSelectOption;
    public final FindingItem suggestion;
    public final Modifier $modifier;
    public final boolean $visible;

    /**
     * Argument order here sets the order invoke uses, so a new parameter must be placed
     * identically in this constructor, in invoke and in invokeFindingItemContent.
     */
    public BidSuggestionsContainer(FindingItem suggestion, TouchableBottomSheetState bottomSheetState, FindingDriverRedesignBottomSheetViewModel.State findingState, boolean enabled, Function0 onIncrement, Function0 onRetry, Function0 onCallClick, Function0 onMixRequest, Function0 onSelectOption, Function2 content, Function1 onDescriptionViewed, boolean visible, Modifier modifier, int changed, int changed1, int defaults) {
        this.suggestion = suggestion;
        this.$bottomSheetState = bottomSheetState;
        this.$findingState = findingState;
        this.$enabled = enabled;
        this.$onIncrement = onIncrement;
        this.$onRetry = onRetry;
        this.$onCallClick = onCallClick;
        this.$onMixRequest = onMixRequest;
        this.$onSelectOption = onSelectOption;
        this.$content = content;
        this.$onDescriptionViewed = onDescriptionViewed;
        this.$visible = visible;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * A wrong argument type in either slot fails with a ClassCastException at the cast, before the
     * delegate is called.
     */
    @Override
    public final Object invoke(Object composer, Object obj) {
        return FindingItemContentKt.invokeFindingItemContent(this.suggestion, this.$bottomSheetState, this.$findingState, this.$enabled, this.$onIncrement, this.$onRetry, this.$onCallClick, this.$onMixRequest, this.$onSelectOption, this.$content, this.$onDescriptionViewed, this.$visible, this.$modifier, this.$$changed, this.$$changed1, this.$$default, (Composer) composer, (Integer) obj);
    }
}
