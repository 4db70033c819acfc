/*
 * Holds two composable lambda singletons, lambda1 for the no_need_to_code button and lambda2 for
 * the code_applied button, each created once with its fixed key and the tracked flag set to false.
 */
package app.discount.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class GalrotixDiscountComposables {
    public static final GalrotixDiscountComposables INSTANCE = new GalrotixDiscountComposables();

    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
        -256993700,
        false,
        NoNeedToCodeContent.INSTANCE
    );

    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
        328642794,
        false,
        CodeAppliedContent.INSTANCE
    );

    /**
     * Returns the static field directly, so reassigning lambda1 changes what every later caller
     * gets.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$superapp_release() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$superapp_release() {
        return lambda2;
    }
}
