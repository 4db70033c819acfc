/*
 * Captures seven safety, ride, map, lifecycle and context objects when constructed. When invoked
 * with a DisposableEffectScope, it forwards them with that scope to
 * RideSafetyEffectsKt.safetyStatusEffect and returns that call's result. The fields are final, so
 * repeated invocations reuse the same objects.
 */
package app.ride.components;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import app.map5.RideMapViewModel;

import app.sollania.ui.ShakeDetector;

import app.ride.ui3.RideViewModel;

import kotlin.jvm.functions.Function1;

import ridemap.RideMapPresenter;

import passenger.safety.ui.SafetyViewModel2;

public final class DisposableEffectLambda implements Function1 {
    public final SafetyViewModel2 eventFlow;
    public final LifecycleOwner lifecycleOwner;
    public final RideViewModel screenState;
    public final RideMapPresenter navState;
    public final ShakeDetector sessionState;
    public final RideMapViewModel mapState;
    public final Context appContext;

    /**
     * Stores each argument as given, with no null checks.
     */
    public DisposableEffectLambda(SafetyViewModel2 eventFlow, LifecycleOwner lifecycleOwner, RideViewModel screenState, RideMapPresenter navState, ShakeDetector sessionState, RideMapViewModel mapState, Context appContext) {
        this.eventFlow = eventFlow;
        this.lifecycleOwner = lifecycleOwner;
        this.screenState = screenState;
        this.navState = navState;
        this.sessionState = sessionState;
        this.mapState = mapState;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast to DisposableEffectScope is unchecked, so any other argument type throws
        // ClassCastException. Here eventFlow comes first, unlike the order in
        // DisposableEffectAltLambda.
        return RideSafetyEffectsKt.safetyStatusEffect(eventFlow, lifecycleOwner, screenState, navState, sessionState, mapState, appContext, (DisposableEffectScope) obj);
    }
}
