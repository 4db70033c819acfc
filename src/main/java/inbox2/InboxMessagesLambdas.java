/*
 * Keeps one composable lambda, made once when the class loads, that wraps the
 * InboxMessagesScreenLambda body; the getter returns that same shared instance.
 */
package inbox2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class InboxMessagesLambdas {
	public static final InboxMessagesLambdas INSTANCE = new InboxMessagesLambdas();

	/**
	 * The key -1237709112 matches the key the wrapped body passes to traceEventStart.
	 */
	public static Function2<Composer, Integer, Unit> composableLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1237709112, false, InboxMessagesScreenLambda.INSTANCE);

	public final Function2<Composer, Integer, Unit> getLambda_1$inbox_release() {
		return composableLambda;
	}
}
