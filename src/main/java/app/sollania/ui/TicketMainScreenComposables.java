package app.sollania.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import h30.l0_2;

import compose.n;

public final class TicketMainScreenComposables {
    public static final TicketMainScreenComposables INSTANCE = new TicketMainScreenComposables();
    /**
     * Created once and shared. Key 1908910185 must match the key passed to traceEventStart in
     * TicketMainScreenLambda.
     */
    public static n<Composer, Integer, l0_2> ticketScreenLambda = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt.composableLambdaInstance(
            1908910185, false,
            TicketMainScreenLambda.INSTANCE
    );

    public final n<Composer, Integer, l0_2> getLambda_1$presentation_productionDefaultRelease() {
        return ticketScreenLambda;
    }
}
