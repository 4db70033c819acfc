/*
 * A composable body that Compose calls through the generic Function2 bridge. The bridge casts its
 * arguments to the composer and the int flags and returns Unit. The body draws nothing: it skips
 * to the group end, or it opens and closes an empty trace section while tracing is active.
 */
package inbox2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class InboxMessagesScreenLambda implements Function2 {
	public static final InboxMessagesScreenLambda INSTANCE = new InboxMessagesScreenLambda();

	@Override
	public Object invoke(Object p0, Object p1) {
		invoke((Composer) p0, ((Number) p1).intValue());
		return Unit.INSTANCE;
	}

	@Composable
	public final void invoke(Composer p0, int p1) {
		// Skip the group when nothing changed and recomposition may be skipped
		if ((p1 & 3) == 2 && p0.getSkipping()) {
			p0.skipToGroupEnd();
		} else {
			// Start and end are each checked against isTraceInProgress, so an end event goes out
			// only while tracing is on.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1237709112, p1, -1, "taxi.tap30.passenger.feature.inbox.ui.screen.messages.ComposableSingletons$InboxMessagesScreenContentKt.lambda-1.<anonymous> (InboxMessagesScreenContent.kt:55)");
			}

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
	}
}
