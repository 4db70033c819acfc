/*
 * Accepts a ShareViewState, rejects null and otherwise ignores it. The dialog registers its
 * INSTANCE so that the share model has an observer while the UI reacts to share state elsewhere.
 */
package taxi.tap30.passenger.feature.ride.safetyv2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.passenger.feature.ride.ShareViewModel.ShareViewState;

public final class EmptyShareStateObserver extends Lambda implements Function1<ShareViewState, Unit> {
    public static final EmptyShareStateObserver INSTANCE = new EmptyShareStateObserver();

    public EmptyShareStateObserver() {
        super(1);
    }

    @Override
    public final Unit invoke(ShareViewState shareViewState) {
        // Throws on a null state; any non-null value is dropped.
        Intrinsics.checkNotNullParameter(shareViewState, "it");
        return Unit.INSTANCE;
    }
}
