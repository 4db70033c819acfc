/*
 * Function object that stores a screen's state resource, four callbacks, a modifier and two int
 * flag words. When invoked, it passes them to SafetyOnboardingDetailsScreenWithFlags together with
 * the Composer and changed Integer it is given.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.resource.Resource;

public final class ComposeContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Resource $state;
    public final Function1 $onDismiss;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final Function0 $onPrimaryClick;
    public final Function0 $onSecondaryClick;

    /**
     * The parameter order is resource, primary click, secondary click, value change, dismiss,
     * modifier, then the changed and default flags; the call in invoke uses this same order.
     */
    public ComposeContentLambda(Resource resource, Function0 onPrimaryClick, Function0 onSecondaryClick,
            Function1 onValueChange, Function1 onDismiss, Modifier modifier, int changed, int defaultFlags) {
        this.$state = resource;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$onValueChange = onValueChange;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        Integer changedFlags;
        // Both casts throw ClassCastException if the arguments are not a Composer and an Integer.
        composer = (Composer) composerArg;
        changedFlags = (Integer) changedArg;
        // Returns whatever the screen function returns.
        return SafetyOnboardingDetailsScreenKt.SafetyOnboardingDetailsScreenWithFlags(this.$state, this.$onPrimaryClick, this.$onSecondaryClick, this.$onValueChange, this.$onDismiss, this.$modifier, this.$$changed, this.$$default, composer, changedFlags);
    }
}
