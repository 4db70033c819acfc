/*
 * Captures every argument of one safety onboarding screen call, including the modifier and the
 * changed and defaults masks. As a two-argument function, invoke hands them back to
 * SafetyOnboardingScreenRestart together with the composer and the integer it is called with.
 */
package safety.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import state.SafetyOnboardingState;

// Re-invokes the screen with the captured arguments when recomposition is requested.
public final class ComposableWrapper implements Function2 {
    public final SafetyOnboardingState state;
    public final boolean enabled;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function1 valueCallback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ComposableWrapper(SafetyOnboardingState state, boolean enabled, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function1 valueCallback, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.enabled = enabled;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.valueCallback = valueCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The captured changed and defaults values are forwarded as stored; only the composer and
        // p1 come from this call.
        return SafetyOnboardingScreenKt.SafetyOnboardingScreenRestart(state, enabled, firstCallback, secondCallback, thirdCallback, valueCallback, modifier, changed, defaults, (Composer) p0, (Integer) p1);
    }
}
