/*
 * Remembers a ServiceOnboardingDragState for a composable and offers two plain helpers for drag
 * math. The state wraps a composition coroutine scope that is remembered once, and the state is
 * rebuilt whenever the key or that scope changes.
 */
package ridepreviewscreen;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import f40.t;

import coroutines.k_2;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceOnboardingDragKt {
    @Composable
    public static final ServiceOnboardingDragState rememberServiceOnboardingDragState(Object key, Composer composer, int changed) {
        composer.startReplaceGroup(-260423275);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-260423275, changed, -1, "taxi.tap30.passenger.torvavex.redesign.ui.screen.rememberServiceOnboardingDragState (ServiceOnboardingDragState.kt:21)");
        }
        // The scope is created only while the remembered slot is still empty, on first
        // composition, and reused afterwards.
        Object rememberedScope = composer.rememberedValue();
        if (rememberedScope == Composer.Companion.getEmpty()) {
            rememberedScope = EffectsKt.createCompositionCoroutineScope(k_2.INSTANCE, composer);
            composer.updateRememberedValue(rememberedScope);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
        composer.startReplaceGroup(-2145299863);
        // The non-short-circuit | makes both changed calls run every time, so each records its
        // value in the composer even when the first already reports a change.
        boolean invalid = composer.changed(key) | composer.changed(coroutineScope);
        Object rememberedState = composer.rememberedValue();
        if (invalid || rememberedState == Composer.Companion.getEmpty()) {
            rememberedState = new ServiceOnboardingDragState(coroutineScope);
            composer.updateRememberedValue(rememberedState);
        }
        ServiceOnboardingDragState state = (ServiceOnboardingDragState) rememberedState;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return state;
    }

    public static final boolean shouldDismissAfterDrag(float currentOffset, float maxOffset) {
        // The test is strictly greater than 15% of maxOffset. With maxOffset 400 the limit is 60,
        // so 60 returns false and 61 true; with maxOffset 0 any positive offset returns true.
        return currentOffset > 0.15f * maxOffset;
    }

    public static final float nextDragOffset(float currentValue, float delta) {
        // Example: current 10 plus delta -25 gives -15, which t.coerceAtLeast receives together
        // with 0.0f.
        return t.coerceAtLeast(currentValue + delta, 0.0f);
    }
}
