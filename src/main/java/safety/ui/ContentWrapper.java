/*
 * Captures every argument of one autoShareCardWrapper call as final fields and, as a Function2,
 * repeats that call each time it is invoked with a Composer and an Integer. Nothing is checked at
 * construction, and only the Composer and the integer can differ from one call to the next.
 */
package safety.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Resource scope;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onSelected;
    public final Modifier modifier;
    /**
     * changed and changedDefault are passed to autoShareCardWrapper exactly as given.
     */
    public final int changed;
    public final int changedDefault;

    public ContentWrapper(Resource scope, boolean enabled, Function1 onValueChange, Function0 onClick, Function0 onDismiss, Function1 onSelected, Modifier modifier, int changed, int changedDefault) {
        this.scope = scope;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSelected = onSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer and the second to Integer, throwing
        // ClassCastException on other types, and returns whatever autoShareCardWrapper returns.
        return AutoShareCardKt.autoShareCardWrapper(this.scope, this.enabled, this.onValueChange, this.onClick, this.onDismiss, this.onSelected, this.modifier, this.changed, this.changedDefault, (Composer) obj, (Integer) obj2);
    }
}
