/*
 * Holds every argument of a bottom-sheet card composable so the same call can be repeated later.
 * The constructor stores each value in a final field. invoke, given a Composer and an Integer,
 * passes them all back unchanged to FindingBottomSheetKt.FindingBottomSheetContentBridge and
 * returns its result. Values are stored by reference, so mutable objects the caller passed are
 * shared with each later call.
 */
package app.finding.ui;

import androidx.compose.runtime.Composer;

import app.architecture.StringResource;
import app.ui.scaffold.TouchableBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.resource.Resource;

import suggestion.BidSuggestionUiState;

// Composable lambda that forwards its captured arguments to FindingBottomSheetContentBridge.
public final class BidSuggestionsCard implements Function2 {
    public final StringResource $label;
    public final Function2 $contentBridge;
    public final Function2 $dragHandle;
    public final Resource $resource;
    public final boolean $enabled;
    public final boolean $expanded;
    public final boolean $showSuggestions;
    /**
     * The float passed as f. invoke forwards it fourth, between expanded and showSuggestions.
     */
    public final float $this_BidSuggestionsCard;
    public final FindingDriverRedesignBottomSheetViewModel.State findingState;
    public final TouchableBottomSheetState findingTouchableBottomSheetState;
    /**
     * These and $$default are the change and default bitmasks of the original call. They are
     * forwarded untouched, and the Integer given to invoke goes after them as a separate argument.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function0 $onBackClick;
    public final Function0 $onCallClick;
    public final Function1 $onDescriptionViewed;
    public final Function0 $onIncrement;
    public final Function0 $onMixRequest;
    public final Function0 $onRetry;
    public final Function0 $onSelectOption;
    public final Function0 $onToggleExpanded;
    public final BidSuggestionUiState $state;
    public final boolean $visible;

    /**
     * Parameter order differs from the field declaration order. invoke follows the constructor
     * order, so any added argument must go in the same position here, in invoke and in the
     * bridge's signature.
     */
    public BidSuggestionsCard(FindingDriverRedesignBottomSheetViewModel.State findingState, TouchableBottomSheetState findingTouchableBottomSheetState, boolean expanded, float f, boolean showSuggestions, Function0 onIncrement, Function0 onRetry, Function0 onCallClick, Function0 onMixRequest, Function2 contentBridge, Function1 onDescriptionViewed, Function2 dragHandle, Function0 onToggleExpanded, Function0 onSelectOption, Resource resource, BidSuggestionUiState state, boolean enabled, boolean visible, StringResource label, Function0 onBackClick, int changed, int changed1, int defaults) {
        this.findingState = findingState;
        this.findingTouchableBottomSheetState = findingTouchableBottomSheetState;
        this.$expanded = expanded;
        this.$this_BidSuggestionsCard = f;
        this.$showSuggestions = showSuggestions;
        this.$onIncrement = onIncrement;
        this.$onRetry = onRetry;
        this.$onCallClick = onCallClick;
        this.$onMixRequest = onMixRequest;
        this.$contentBridge = contentBridge;
        this.$onDescriptionViewed = onDescriptionViewed;
        this.$dragHandle = dragHandle;
        this.$onToggleExpanded = onToggleExpanded;
        this.$onSelectOption = onSelectOption;
        this.$resource = resource;
        this.$state = state;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$label = label;
        this.$onBackClick = onBackClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * Casts its two untyped arguments to Composer and Integer. Any other argument type fails with
     * a ClassCastException before the bridge runs.
     */
    @Override
    public final Object invoke(Object composer, Object obj) {
        return FindingBottomSheetKt.FindingBottomSheetContentBridge(this.findingState, this.findingTouchableBottomSheetState, this.$expanded, this.$this_BidSuggestionsCard, this.$showSuggestions, this.$onIncrement, this.$onRetry, this.$onCallClick, this.$onMixRequest, this.$contentBridge, this.$onDescriptionViewed, this.$dragHandle, this.$onToggleExpanded, this.$onSelectOption, this.$resource, this.$state, this.$enabled, this.$visible, this.$label, this.$onBackClick, this.$$changed, this.$$changed1, this.$$default, (Composer) composer, (Integer) obj);
    }
}
