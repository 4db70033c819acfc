/*
 * Composable body that renders InboxMessagesScreen, packaged as a Kotlin Function2 so
 * InboxComposableSingletons can wrap it. The boxed invoke unboxes the changed flags and delegates
 * to the int overload, which either skips the group or renders the screen, bracketing that call
 * with trace events while tracing is on.
 */
package inbox.attachment;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import inbox2.InboxMessagesScreenKt;

public final class InboxMessagesComposable implements Function2<Composer, Integer, Unit> {
    public static final InboxMessagesComposable INSTANCE = new InboxMessagesComposable();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void invoke(Composer composer, int i) {
        // The low two bits of the changed flags give this group's state; 2 while the composer is
        // skipping means nothing changed. For example i=2 with skipping goes to skipToGroupEnd,
        // while i=0 renders.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2056506334,
                        i,
                        -1,
                        "taxi.tap30.passenger.feature.inbox.screens.ComposableSingletons$InboxMessagesFragmentKt.lambda-1.<anonymous> (InboxMessagesFragment.kt:17)");
            }
            // Passes 0 as the changed flags, giving the screen no change information from this
            // caller.
            InboxMessagesScreenKt.InboxMessagesScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
