/*
 * Holds one shared composable lambda, created once at class load, that draws
 * SubcomposeAsyncImageContent for the given scope using placeholder arguments.
 */
package app.image.coil;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coil3.compose.i;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SubcomposeImageSingletons {
  public static final SubcomposeImageSingletons INSTANCE = new SubcomposeImageSingletons();

  public static Function3<SubcomposeAsyncImageScope, Composer, Integer, Unit> lambda$1938077476;

  public final Function3<SubcomposeAsyncImageScope, Composer, Integer, Unit> getLambda$1938077476$coil_compose_core_release() {
    return lambda$1938077476;
  }

  static {
    lambda$1938077476 = (Function3<SubcomposeAsyncImageScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1938077476, false,
        (Function3<SubcomposeAsyncImageScope, Composer, Integer, Unit>) (p0, p1, p2) -> invoke$lambda$1(p0, p1, ((Integer) p2).intValue()));
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public static final Unit invoke$lambda$1(final SubcomposeAsyncImageScope $this$SubcomposeAsyncImage, final Composer $composer, final int $changed) {
    // When bits 1 and 2 of $changed are clear, the scope's change state is unknown, so the
    // composer is asked and 4 is ORed in if the scope changed, or 2 if it did not.
    int $dirty = $changed;
    if (($changed & 6) == 0) {
      $dirty |= ($composer.changed($this$SubcomposeAsyncImage) ? 4 : 2);
    }
    // For example, $changed = 16 with an unchanged scope gives 18, which passes false so the
    // composer may skip; $changed = 0 gives 2 and passes true.
    if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1938077476, $dirty, -1, "coil3.compose.ComposableSingletons$SubcomposeAsyncImageKt.lambda$1938077476.<anonymous> (SubcomposeAsyncImage.kt:309)");
      }
      // $dirty & 14 forwards only the scope's change bits, and the final 255 has its low eight
      // bits set, one for each of the eight placeholder arguments after the scope.
      i.SubcomposeAsyncImageContent($this$SubcomposeAsyncImage, null, null, null, null, null, 0.0F, null, false, $composer, $dirty & 14, 255);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
