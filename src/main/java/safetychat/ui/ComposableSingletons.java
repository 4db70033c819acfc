/*
 * Holds one composable lambda, created once when the class loads, that runs SafetyChatLambda; the
 * getter always returns that shared instance.
 */
package safetychat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * The key 1903416271 matches the trace key inside SafetyChatLambda, and false marks the lambda
     * as untracked.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1903416271, false, SafetyChatLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$safety_release() {
        return lambda1;
    }
}
