package safetychat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SafetyChatComposables {
    public static final SafetyChatComposables INSTANCE = new SafetyChatComposables();
    /**
     * The key must match the one passed to traceEventStart in SafetyChatComposableLambda; false
     * means this lambda is not tracked.
     */
    public static Function2<Composer, Integer, Unit> composableLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt
            .composableLambdaInstance(1903416271, false, SafetyChatComposableLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$safety_release() {
        return composableLambda;
    }
}
