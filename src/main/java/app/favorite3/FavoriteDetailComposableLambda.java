/*
 * Composable body that takes only the composer and the change flags. It draws nothing: it either
 * opens and closes an optional trace section or skips its group when allowed.
 * FavoriteDetailComposables wraps the shared INSTANCE under the same key, -548821085, used in the
 * trace call.
 */
package app.favorite3;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: FavoriteDetailBottomSheet.kt */
public final class FavoriteDetailComposableLambda implements Function2 {
    public static final FavoriteDetailComposableLambda INSTANCE = new FavoriteDetailComposableLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the change flags for the typed overload and always returns Unit.INSTANCE.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Example: changed = 6 gives 6 & 3 = 2, so the group is skipped if the composer is
        // skipping. changed = 1 gives 1, so the body runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-548821085, changed, -1,
                        "app.bellaza.favorite.ui.detail.ComposableSingletons$FavoriteDetailBottomSheetKt.lambda-1.<anonymous> (FavoriteDetailBottomSheet.kt:56)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
