/*
 * Holds a singleton and one static composable lambda that wraps TopAppBarContent. Callers get that
 * lambda through the getter and use it as Compose content.
 */
package app.topappbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarComposables {
    public static final TopAppBarComposables INSTANCE = new TopAppBarComposables();

   /**
    * The key -453786091 equals the one TopAppBarContent passes to traceEventStart, and false marks
    * the lambda as untracked.
    */
   public static Function2<Composer, Integer, Unit> topAppBarLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-453786091, false, TopAppBarContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$core_release() {
        return topAppBarLambda;
    }
}
