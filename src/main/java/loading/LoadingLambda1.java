/*
 * Composable body that renders the core service loading screen and emits trace start and end
 * events only while tracing is in progress. LoadingComposables wraps it as loadingLambda1.
 */
package loading;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import loadingscreen.CoreServiceLoadingScreenKt;

public final class LoadingLambda1 implements Function2 {
  public static final LoadingLambda1 INSTANCE = new LoadingLambda1();

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int i11) {
    // Skips recomposition when the low two bits of the flags equal 2 and the composer is skipping.
    // For example, flags 10 gives 10 & 3 = 2.
    if ((i11 & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1640504597, i11, -1, "taxi.tap30.passenger.feature.loading.ComposableSingletons$CoreServiceLoadingFragmentKt.lambda-1.<anonymous> (CoreServiceLoadingFragment.kt:18)");
    }
    CoreServiceLoadingScreenKt.CoreServiceLoadingScreen(composer, 0);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // Casting through Number accepts any boxed integer flag value.
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }
}
