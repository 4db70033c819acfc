/*
 * Keeps the composable lambda that renders the inbox messages screen in a static field, so one
 * ComposableLambda instance is built once and reused by every caller of the getter.
 */
package inbox.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class InboxComposableSingletons {
    public static final InboxComposableSingletons INSTANCE = new InboxComposableSingletons();
    /**
     * Uses the same key, -2056506334, that InboxMessagesComposable passes to traceEventStart; the
     * double cast only adapts the generic type.
     */
    public static Function2<Composer, Integer, Unit> lambda$2056506334 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2056506334, false, InboxMessagesComposable.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$inbox_release() {
        return lambda$2056506334;
    }
}
