/*
 * Provides an empty composable body as a two-argument function: the generic invoke unboxes its
 * arguments and calls the typed one, which either skips or runs nothing but the trace hooks.
 */
package addfavorite;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddFavoriteScreenLambda implements Function2 {
  public static final AddFavoriteScreenLambda INSTANCE = new AddFavoriteScreenLambda();

  @Override
  public Object invoke(final Object p1, final Object p2) {
    // p2 is cast to Number rather than Integer, so any boxed numeric value is accepted and
    // narrowed with intValue.
    invoke((Composer) p1, ((Number) p2).intValue());
    return Unit.INSTANCE;
  }

  // Empty composable content; only emits trace events.
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(final Composer $composer, int $changed) {
    // Skips only when $changed & 3 equals 2 and the composer allows skipping; for example 2 may
    // skip, while 3 always takes the else branch.
    if (($changed & 3) == 2 && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1828585701, $changed, -1, "taxi.tap30.addfavorite.ui.ComposableSingletons$AddFavoriteSelectLocationScreenKt.lambda-1.<anonymous> (AddFavoriteSelectLocationScreen.kt:262)");
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }
}
