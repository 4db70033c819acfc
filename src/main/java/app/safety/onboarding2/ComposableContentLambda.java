/*
 * Captures every argument of one safety onboarding scaffold call so the call can be repeated
 * later. On each invoke the host supplies only a Composer and an Integer, which are cast from
 * Object and forwarded after the ten stored values, in the same order.
 */
package app.safety.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import safety.onboarding.SafetyOnboardingViewModel;

import kotlin.jvm.functions.Function2;
import compose.o_2;

// Recomposition callback that re-runs the safety onboarding scaffold with the captured arguments.
public final class ComposableContentLambda implements Function2 {
    public final SafetyOnboardingViewModel.State2 state;
    public final Function0 onDismiss;
    public final Function0 onExitFlowClick;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function4 contentBuilder;
    public final o_2 scopedContent;
    public final Modifier modifier;
    /**
     * changed and defaults are stored as given and passed through untouched; this class neither
     * reads nor alters them.
     */
    public final int changed;
    public final int defaults;

    public ComposableContentLambda(SafetyOnboardingViewModel.State2 state, Function0 onDismiss, Function0 onExitFlowClick, Function2 firstContent, Function2 secondContent, Function4 contentBuilder, o_2 scopedContent, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onExitFlowClick = onExitFlowClick;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.contentBuilder = contentBuilder;
        this.scopedContent = scopedContent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException for any other argument types. Swapping the two
        // Function2 fields or the two Function0 fields would still compile, so keep the order
        // matched to the target.
        return SafetyOnboardingScaffoldKt.invokeSafetyOnboardingScaffold(this.state, this.onDismiss, this.onExitFlowClick, this.firstContent, this.secondContent, this.contentBuilder, this.scopedContent, this.modifier, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
