/*
 * Holds a singleton and one static composable lambda that wraps MenuNavGraphContent. Callers get
 * that lambda through the getter and render it as Compose content.
 */
package app.menu2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuComposables {
    public static final MenuComposables INSTANCE = new MenuComposables();

   /**
    * The key -1901960164 equals the one MenuNavGraphContent passes to traceEventStart, and false
    * marks the lambda as untracked.
    */
   public static Function2<Composer, Integer, Unit> menuNavGraphLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1901960164, false, MenuNavGraphContent.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$menu_release() {
        return menuNavGraphLambda;
    }
}
