package safety.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import h30.l0_2;

import compose.n;

/**
 * Holds the singleton composable lambda that renders the safety settings screen.
 */
public final class SafetySettingsComposables {

    public static final SafetySettingsComposables INSTANCE = new SafetySettingsComposables();

    /**
     * Built once with a fixed key and with tracking off, so every caller shares this one lambda
     * instance.
     */
    public static n<Composer, Integer, l0_2> safetySettingsLambda = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt.composableLambdaInstance(-1976166944,
            false, SafetySettingsLambda.INSTANCE);

    public final n<Composer, Integer, l0_2> getLambda_1$safety_release() {
        return safetySettingsLambda;
    }
}
