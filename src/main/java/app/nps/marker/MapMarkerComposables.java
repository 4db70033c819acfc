/*
 * Holds two process-wide composable lambdas for map markers. One shows a floating button labelled
 * with the localized origin marker title. The other draws a destination attachment from its two
 * int arguments. The static initializer wraps each stateless singleton once, and the two getters
 * hand every caller those same wrapped instances.
 */
package app.nps.marker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class MapMarkerComposables {
    public static final MapMarkerComposables INSTANCE;
    /**
     * These fields are not final, so assigning either one replaces what its getter returns from
     * then on.
     */
    public static Function4<Integer, Integer, Composer, Integer, Unit> markerTitleLambda;
    public static Function4<Integer, Integer, Composer, Integer, Unit> destinationLambda;

    static {
        MapMarkerComposables mapMarkerComposables = new MapMarkerComposables();
        INSTANCE = mapMarkerComposables;
        // The key given here matches the key MarkerTitleLambda passes to traceEventStart, and the
        // destination key below matches DestinationAttachmentLambda's, so change each pair
        // together.
        markerTitleLambda = (Function4<Integer, Integer, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-724982457, false, MarkerTitleLambda.INSTANCE);
        destinationLambda = (Function4<Integer, Integer, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-1683182009, false, DestinationAttachmentLambda.INSTANCE);
    }

    public final Function4<Integer, Integer, Composer, Integer, Unit> getLambda_1$nps_release() {
        return markerTitleLambda;
    }

    public final Function4<Integer, Integer, Composer, Integer, Unit> getLambda_2$nps_release() {
        return destinationLambda;
    }
}
