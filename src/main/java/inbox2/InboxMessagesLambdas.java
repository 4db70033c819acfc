package inbox2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import h30.l0_2;

import compose.n;

public final class InboxMessagesLambdas {
	public static final InboxMessagesLambdas INSTANCE = new InboxMessagesLambdas();

	/**
	 * Created once and shared. The key matches the one InboxMessagesScreenLambda passes to
	 * traceEventStart.
	 */
	public static n<Composer, Integer, l0_2> composableLambda = (n<Composer, Integer, l0_2>) (n) ComposableLambdaKt.composableLambdaInstance(-1237709112, false, InboxMessagesScreenLambda.INSTANCE);

	public final n<Composer, Integer, l0_2> getLambda_1$inbox_release() {
		return composableLambda;
	}
}
