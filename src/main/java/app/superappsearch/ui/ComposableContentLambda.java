/*
 * Captures fourteen values at construction and, each time invoke runs with a Composer and an
 * Integer, passes them unchanged to SearchRecommendationsKt.invokeSearchRecommendationsContent and
 * returns its result. The constructor only stores and invoke only reads, so one instance can be
 * invoked repeatedly with identical captures.
 */
package app.superappsearch.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Composable lambda that forwards its captured arguments to the search recommendations content.
 */
public final class ComposableContentLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final ImmutableList options;
    public final String placeholder;
    public final ImmutableList selectedItem;
    public final String subtitle;
    public final ImmutableList stateFlow;
    public final int columnCount;
    public final int maxLines;

    /**
     * Several parameters share a type (three ImmutableList values, three Strings, three Function0 and two
     * Function1 callbacks, two ints), so callers are held to this order only by position, and a
     * swap compiles without error.
     */
    public ComposableContentLambda(String label, ImmutableList selectedItem, ImmutableList stateFlow, String subtitle, ImmutableList options, String placeholder, boolean enabled, Function1 onSelect, Function1 onChange, Function0 onConfirm, Function0 onDismiss, Function0 onRetry, int columnCount, int maxLines) {
        this.label = label;
        this.selectedItem = selectedItem;
        this.stateFlow = stateFlow;
        this.subtitle = subtitle;
        this.options = options;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.columnCount = columnCount;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is cast to Integer and unboxed, so a null or non-Integer value
        // throws. The first is cast to Composer. Values go out in constructor order, not field
        // declaration order.
        return SearchRecommendationsKt.invokeSearchRecommendationsContent(this.label, this.selectedItem, this.stateFlow, this.subtitle, this.options, this.placeholder, this.enabled, this.onSelect, this.onChange, this.onConfirm, this.onDismiss, this.onRetry, this.columnCount, this.maxLines, (Composer) composer, ((Integer) changed).intValue());
    }
}
