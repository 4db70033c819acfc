/*
 * Holds one shared composable lambda that wraps TicketMainScreenLambda, created at class
 * initialization and handed out unchanged by the getter.
 */
package app.sollania.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TicketMainScreenComposables {
    public static final TicketMainScreenComposables INSTANCE = new TicketMainScreenComposables();
    /**
     * Uses key 1908910185, the same key TicketMainScreenLambda passes to traceEventStart, with
     * false as the second argument.
     */
    public static Function2<Composer, Integer, Unit> ticketScreenLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(
            1908910185, false,
            TicketMainScreenLambda.INSTANCE
    );

    /**
     * Each call returns the one static instance; no new lambda is created.
     */
    public final Function2<Composer, Integer, Unit> getLambda_1$presentation_productionDefaultRelease() {
        return ticketScreenLambda;
    }
}
