/*
 * Holds two composable lambdas as static fields, each wrapping a RowLambda singleton through
 * composableLambdaInstance under its own integer key; the instance getters on INSTANCE only read
 * those statics.
 */
package app.designsystem.row2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeneralRowLambdas {
    public static final GeneralRowLambdas INSTANCE = new GeneralRowLambdas();

    /**
     * The key matches the one RowLambda1 passes to traceEventStart, and false creates the instance
     * untracked. The field is not final, so the getters return whatever was last stored here.
     */
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-60603327, false, RowLambda1.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(438659444, false, RowLambda2.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$core_release() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$core_release() {
        return lambda2;
    }
}
