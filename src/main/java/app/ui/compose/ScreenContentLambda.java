/*
 * Captures a header, four callbacks, a modifier and two int flags in final fields when
 * constructed. invoke passes all of them unchanged to ScreenContentKt.ScreenContent, together with
 * the Composer and Integer it receives on each call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import destination.Destination;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Recomposition callback that re-invokes ScreenContent with the captured arguments.
public final class ScreenContentLambda implements Function2 {
    public final Destination header;
    public final Function0 onNavigateUp;
    public final Function0 onDismiss;
    public final Function1 onItemSelected;
    public final Function1 onQueryChange;
    public final Modifier modifier;
    /**
     * changed and defaultMask keep the flag values from the call that built this object. Only the
     * second argument to invoke changes between calls.
     */
    public final int changed;
    public final int defaultMask;

    public ScreenContentLambda(Destination header, Function0 onNavigateUp, Function0 onDismiss, Function1 onItemSelected, Function1 onQueryChange, Modifier modifier, int changed, int defaultMask) {
        this.header = header;
        this.onNavigateUp = onNavigateUp;
        this.onDismiss = onDismiss;
        this.onItemSelected = onItemSelected;
        this.onQueryChange = onQueryChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return ScreenContentKt.ScreenContent(this.header, this.onNavigateUp, this.onDismiss, this.onItemSelected, this.onQueryChange, this.modifier, this.changed, this.defaultMask, (Composer) composer, (Integer) changedFlags);
    }
}
