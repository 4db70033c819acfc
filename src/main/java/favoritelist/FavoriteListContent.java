/*
 * Composable body that renders the favorite list screen. The untyped Function2 invoke unboxes the
 * Composer and the Int change flags and forwards them to the typed invoke. That method may skip;
 * otherwise it calls FavoriteListScreen between optional trace markers.
 */
package favoritelist;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import favorites.FavoriteListScreenKt;

public final class FavoriteListContent implements Function2 {
    public static final FavoriteListContent INSTANCE = new FavoriteListContent();

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The function type must return a value even for a Unit lambda, so Unit.INSTANCE is
        // returned after the typed call.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Low bits equal to 2 signal that nothing changed, so when the composer also permits
        // skipping, the previous output is kept and FavoriteListScreen is not called.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end sit behind the same check, so they are only ever emitted as a
        // pair.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-90974034, i, -1, "taxi.tap30.passenger.feature.favorite.ui.dranenix.favoritelist.ComposableSingletons$FavoriteListFragmentKt.lambda-1.<anonymous> (FavoriteListFragment.kt:17)");
        }
        FavoriteListScreenKt.FavoriteListScreen(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
