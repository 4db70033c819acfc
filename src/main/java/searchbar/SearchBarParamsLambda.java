/*
 * Captures the full argument set of a search header composable call and replays it. invoke
 * forwards progress, two flags, the model, focus requester, two strings, modifier, six callbacks
 * and three int masks to SearchHeaderContentKt.restartSearchHeaderContent, then appends the
 * Composer and Integer it receives.
 */
package searchbar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.search3.SearchBoxUiModel;

/**
 * Every field is final and set only in the constructor, so each invoke replays the same values;
 * new text or callbacks require a new instance.
 */
public final class SearchBarParamsLambda implements z30.n {
    public final float progress;
    public final boolean expanded;
    public final SearchBoxUiModel searchBoxUiModel;
    public final FocusRequester focusRequester;
    public final String text;
    public final String placeholder;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onTextChange;
    public final Function0 onClick;
    public final Function0 onClear;
    public final Function0 onBack;
    public final Function1 onFocusChange;
    public final Function1 onSearch;
    /**
     * changed, changed1 and defaults are forwarded in that order; swapping any two would hand the
     * callee the wrong mask.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SearchBarParamsLambda(float progress, boolean expanded, SearchBoxUiModel searchBoxUiModel, FocusRequester focusRequester, String text, String placeholder, Modifier modifier, boolean enabled, Function1 onTextChange,
                                 Function0 onClick, Function0 onClear, Function0 onBack, Function1 onFocusChange, Function1 onSearch, int changed, int changed1, int defaults) {
        this.progress = progress;
        this.expanded = expanded;
        this.searchBoxUiModel = searchBoxUiModel;
        this.focusRequester = focusRequester;
        this.text = text;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onTextChange = onTextChange;
        this.onClick = onClick;
        this.onClear = onClear;
        this.onBack = onBack;
        this.onFocusChange = onFocusChange;
        this.onSearch = onSearch;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Casts obj to Composer and obj2 to Integer; other types throw ClassCastException. The order
     * must match the callee exactly, since neighbours share types: onClick, onClear and onBack are
     * all Function0 and would still compile if swapped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SearchHeaderContentKt.restartSearchHeaderContent(this.progress, this.expanded, this.searchBoxUiModel, this.focusRequester, this.text, this.placeholder, this.modifier, this.enabled, this.onTextChange, this.onClick, this.onClear, this.onBack, this.onFocusChange, this.onSearch, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
