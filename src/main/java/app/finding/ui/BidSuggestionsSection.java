/*
 * Holds the arguments of the finding content composable so the same call can be repeated later.
 * The constructor stores them in final fields. invoke, given a Composer and an Integer, forwards
 * them in constructor order to FindingBottomSheetKt.FindingContentBridge and returns the result.
 * It keeps one change mask and one default mask, not the two change masks of the card lambda.
 */
package app.finding.ui;

import androidx.compose.runtime.Composer;

import app.ui.scaffold.TouchableBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards its captured arguments to FindingContentBridge.
public final class BidSuggestionsSection implements Function2 {
    /**
     * Change and default masks of the original call, forwarded unchanged just before the Composer
     * and the Integer.
     */
    public final int $$changed;
    public final int $$default;
    public final boolean $showSuggestions;
    /**
     * The float passed as f, forwarded after onBackClick and before visible.
     */
    public final float $this_BidSuggestionsSection;
    public final TouchableBottomSheetState $touchableBottomSheetState;
    public final FindingDriverRedesignBottomSheetViewModel.State $uiState;
    public final boolean $enabled;
    public final Function0 $onIncrement;
    public final Function0 $onRetry;
    public final Function0 $onCallClick;
    public final Function0 $onMixRequest;
    public final Function2 $content;
    public final Function1 $onDescriptionViewed;
    public final Function2 $dragHandle;
    public final Function0 $onBackClick;
    public final boolean $visible;

    /**
     * showSuggestions comes first here and in the forwarded call, so the constructor and invoke
     * must stay in step with FindingContentBridge's parameter list.
     */
    public BidSuggestionsSection(boolean showSuggestions, FindingDriverRedesignBottomSheetViewModel.State uiState, TouchableBottomSheetState touchableBottomSheetState, boolean enabled, Function0 onIncrement, Function0 onRetry, Function0 onCallClick, Function0 onMixRequest, Function2 content, Function1 onDescriptionViewed, Function2 dragHandle, Function0 onBackClick, float f, boolean visible, int changed, int defaults) {
        this.$showSuggestions = showSuggestions;
        this.$uiState = uiState;
        this.$touchableBottomSheetState = touchableBottomSheetState;
        this.$enabled = enabled;
        this.$onIncrement = onIncrement;
        this.$onRetry = onRetry;
        this.$onCallClick = onCallClick;
        this.$onMixRequest = onMixRequest;
        this.$content = content;
        this.$onDescriptionViewed = onDescriptionViewed;
        this.$dragHandle = dragHandle;
        this.$onBackClick = onBackClick;
        this.$this_BidSuggestionsSection = f;
        this.$visible = visible;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Both arguments are cast without checks, so a caller passing other types gets a
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object obj) {
        return FindingBottomSheetKt.FindingContentBridge(this.$showSuggestions, this.$uiState, this.$touchableBottomSheetState, this.$enabled, this.$onIncrement, this.$onRetry, this.$onCallClick, this.$onMixRequest, this.$content, this.$onDescriptionViewed, this.$dragHandle, this.$onBackClick, this.$this_BidSuggestionsSection, this.$visible, this.$$changed, this.$$default, (Composer) composer, (Integer) obj);
    }
}
