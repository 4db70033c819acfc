/*
 * Holds the arguments of one search-box composable call. When Compose invokes it as a Function2
 * with a Composer and an Integer of change flags, it forwards every stored field plus those two
 * values to SearchBoxKt.invokeOriginPage and returns that call's result.
 */
package app.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ridepreview.search.SearchBoxState;

/**
 * Re-invokes the composable with its captured arguments when it is recomposed.
 */
public final class ComposableContentWrapper implements Function2 {
    public final SearchBoxState valueText;
    public final Function1 onValueChange;
    public final Function2 topLabel;
    public final z30.o_2 keyboardActions;
    public final Function2 bottomLabel;
    public final boolean isFocused;
    public final Modifier modifier;
    /**
     * changed and used are passed through unchanged to invokeOriginPage; their meaning is defined
     * there, not here.
     */
    public final int changed;
    public final int used;

    public ComposableContentWrapper(
        SearchBoxState valueText,
        Function1 onValueChange,
        Function2 topLabel,
        z30.o_2 keyboardActions,
        Function2 bottomLabel,
        boolean isFocused,
        Modifier modifier,
        int changed,
        int used
    ) {
        this.valueText = valueText;
        this.onValueChange = onValueChange;
        this.topLabel = topLabel;
        this.keyboardActions = keyboardActions;
        this.bottomLabel = bottomLabel;
        this.isFocused = isFocused;
        this.modifier = modifier;
        this.changed = changed;
        this.used = used;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return SearchBoxKt.invokeOriginPage(
            valueText,
            onValueChange,
            topLabel,
            keyboardActions,
            bottomLabel,
            isFocused,
            modifier,
            changed,
            used,
            (Composer) composer,
            (Integer) changedFlags
        );
    }

}
