/*
 * Composable body that applies PassengerTheme around the content held in
 * LoadingComposables.loadingLambda1, so the loading screen is drawn inside the theme.
 * LoadingComposables wraps it as loadingLambda2.
 */
package loading;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import app.theme2.PassengerThemeKt;

public final class LoadingLambda2 implements Function2 {
  public static final LoadingLambda2 INSTANCE = new LoadingLambda2();

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int i11) {
    // Uses the same skip rule as LoadingLambda1: low bits equal to 2 with a skipping composer
    // return without drawing.
    if ((i11 & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1591493704, i11, -1, "taxi.tap30.passenger.feature.loading.ComposableSingletons$CoreServiceLoadingFragmentKt.lambda-2.<anonymous> (CoreServiceLoadingFragment.kt:17)");
    }
    // The content lambda is read on each composition, so it reflects the field's value at that
    // moment.
    PassengerThemeKt.PassengerTheme(false, LoadingComposables.INSTANCE.getLambda_1$presentation_productionDefaultRelease(), composer, 48, 1);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((Composer) obj, ((Number) obj2).intValue());
    return Unit.INSTANCE;
  }
}
