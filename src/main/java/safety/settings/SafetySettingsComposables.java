/*
 * One shared composable lambda wraps SafetySettingsLambda.INSTANCE and is returned by the
 * module-suffixed getter.
 */
package safety.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Holds the singleton composable lambda that renders the safety settings screen.
 */
public final class SafetySettingsComposables {

    public static final SafetySettingsComposables INSTANCE = new SafetySettingsComposables();

    /**
     * The key -1976166944 matches the traceEventStart key in SafetySettingsLambda, and false is
     * passed as the tracked flag.
     */
    public static Function2<Composer, Integer, Unit> safetySettingsLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1976166944,
            false, SafetySettingsLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$safety_release() {
        return safetySettingsLambda;
    }
}
