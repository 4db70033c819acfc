/*
 * Holds one shared composable lambda each for the back icon, the SSN subtitle and the SSN
 * placeholder text. Each lambda is created once when the class loads, so callers reuse the same
 * instance instead of building a new one on every composition. The getters return the static
 * fields.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsSSNVerificationPageKt {
    public static final ComposableSingletonsSSNVerificationPageKt INSTANCE = new ComposableSingletonsSSNVerificationPageKt();

    /**
     * Each wrapper pairs a fixed key with its block, and false marks it untracked. The fields are
     * public and not final, so reassigning one changes what its getter returns.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1558896130, false, BackIconLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-159361421, false, SubtitleTextLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1172808967, false, PlaceholderTextLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$compose_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$compose_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$compose_release() {
        return lambda_3;
    }
}
