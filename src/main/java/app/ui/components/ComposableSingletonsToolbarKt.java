/*
 * Keeps two shared composable lambdas that render ToolbarText, one with an empty string and one
 * with "Toolbar". Both are built once when the class loads, and the getters return them.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsToolbarKt {
    public static final ComposableSingletonsToolbarKt INSTANCE = new ComposableSingletonsToolbarKt();

    /**
     * The fixed key identifies each wrapper, and false marks it untracked. The fields are public
     * and not final, so reassigning one changes what its getter returns.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1129939759, false, EmptyToolbarTextLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1753395763, false, ToolbarTitleLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$compose_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$compose_release() {
        return lambda_2;
    }
}
