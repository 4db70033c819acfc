/*
 * Captures seven ride, map, safety, lifecycle and context objects when constructed. When invoked
 * with a DisposableEffectScope, it forwards them with that scope to
 * RideSafetyEffectsKt.rideStateEffect and returns whatever that call returns. The fields are
 * final, so every invocation uses the same captured objects.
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

public final class DisposableEffectAltLambda  implements Function1 {
    public final RideViewModel screenModel;
    public final LifecycleOwner lifecycleOwner;
    public final SafetyViewModel2 eventFlow;
    public final RideMapPresenter navState;
    public final ShakeDetector sessionState;
    public final RideMapViewModel mapState;
    public final Context appContext;

    /**
     * Stores each argument as given, with no null checks.
     */
    public DisposableEffectAltLambda(RideViewModel screenModel, LifecycleOwner lifecycleOwner, SafetyViewModel2 eventFlow, RideMapPresenter navState, ShakeDetector sessionState, RideMapViewModel mapState, Context appContext) {
        this.screenModel = screenModel;
        this.lifecycleOwner = lifecycleOwner;
        this.eventFlow = eventFlow;
        this.navState = navState;
        this.sessionState = sessionState;
        this.mapState = mapState;
        this.appContext = appContext;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to DisposableEffectScope without a check, so any other type throws
        // ClassCastException. The argument order here must line up with rideStateEffect's
        // parameters.
        return RideSafetyEffectsKt.rideStateEffect(screenModel, lifecycleOwner, eventFlow, navState, sessionState, mapState, appContext, (DisposableEffectScope) obj);
    }
}
