/*
 * Holds two shared composable lambdas, each built once when the class loads by wrapping
 * MarkerTitleLambda or DestinationAttachmentLambda under a fixed key. Getters return the current
 * field values.
 */
package nps.mapmarker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class NpsMapMarkerComposables {
    public static final NpsMapMarkerComposables INSTANCE = new NpsMapMarkerComposables();

    /**
     * Each key equals the id that the wrapped body passes to traceEventStart, so the group and its
     * trace share one number. The fields are static and not final, so reassigning one also changes
     * what its getter returns.
     */
    public static Function4<Integer, Integer, Composer, Integer, Unit> lambda_1 = (Function4<Integer, Integer, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-724982457, false, MarkerTitleLambda.INSTANCE);

    public static Function4<Integer, Integer, Composer, Integer, Unit> lambda_2 = (Function4<Integer, Integer, Composer, Integer, Unit>) (Function4) ComposableLambdaKt.composableLambdaInstance(-1683182009, false, DestinationAttachmentLambda.INSTANCE);

    public final Function4<Integer, Integer, Composer, Integer, Unit> getLambda_1$nps_release() {
        return lambda_1;
    }

    public final Function4<Integer, Integer, Composer, Integer, Unit> getLambda_2$nps_release() {
        return lambda_2;
    }
}
