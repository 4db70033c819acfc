/*
 * Builds three composable lambdas once, when the class loads, and shares them through static
 * fields and getters on INSTANCE. Each one wraps a stateless singleton under its own fixed key.
 * The carousel lambda reaches back here for lambda1 to draw each page, so both live in the same
 * holder.
 */
package app.payment3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lang.Unit;

import kotlin.jvm.functions.Function2;
import compose.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Takes a page number as its first argument, unlike the other two, which take only the
     * composer and change flags.
     */
    public static Function3<Integer, Composer, Integer, Unit> lambda1 = (Function3<Integer, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(895174219, false, PaymentLoadingCardLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1520906926, false, PaymentCarouselLambda.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-519768179, false, PaymentEmptyLambda.INSTANCE);

    public final Function3<Integer, Composer, Integer, Unit> getLambda_1$payment_release() {
        return lambda1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$payment_release() {
        return lambda2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$payment_release() {
        return lambda3;
    }
}
