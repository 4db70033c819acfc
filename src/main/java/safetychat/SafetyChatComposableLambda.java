package safetychat;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SafetyChatComposableLambda implements Function2 {
    public static final SafetyChatComposableLambda INSTANCE = new SafetyChatComposableLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags for the typed overload and always returns Unit.INSTANCE.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // A value of 2 in the low two bits means nothing changed; only then, and only if the
        // composer allows skipping, is the body skipped.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1903416271, changed, -1,
                        "taxi.tap30.passenger.safety.ui.gartatec.ComposableSingletons$GartaTecFragmentKt.lambda-1.<anonymous> (GartaTecFragment.kt:16)");
            }
            // Passes 0 as the change flags for this call.
            SafetyChatComposableKt.SafetyChatComposable(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // When skipping, SafetyChatComposable is not called and its group is left as it was.
        composer.skipToGroupEnd();
    }
}
