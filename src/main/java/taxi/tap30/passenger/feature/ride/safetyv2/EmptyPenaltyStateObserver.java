/*
 * Accepts an AlarmViewState, rejects null and does nothing else. Its shared INSTANCE is passed as
 * a state callback where the subscription matters but the values are handled elsewhere.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.passenger.feature.ride.safety.AlarmViewModel.AlarmViewState;

public final class EmptyPenaltyStateObserver extends Lambda implements Function1<AlarmViewState, Unit> {
    /**
     * One stateless instance is reused for every subscription, since invoke keeps nothing between
     * calls.
     */
    public static final EmptyPenaltyStateObserver INSTANCE = new EmptyPenaltyStateObserver();

    public EmptyPenaltyStateObserver() {
        super(1);
    }

    @Override
    public final Unit invoke(AlarmViewState alarmViewState) {
        Intrinsics.checkNotNullParameter(alarmViewState, "it");
        return Unit.INSTANCE;
    }
}
