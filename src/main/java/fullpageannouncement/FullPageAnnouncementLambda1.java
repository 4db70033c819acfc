/*
 * Composable function object, shared through INSTANCE, that shows the full-page announcement
 * screen and wraps the call in trace events only while tracing is on. The two-argument invoke
 * unboxes the Integer flags and forwards them here.
 */
package fullpageannouncement;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import fullpageannouncement.screen.FullPageAnnouncementScreenKt;

import kotlin.Unit;

public final class FullPageAnnouncementLambda1 implements Function2 {
  public static final FullPageAnnouncementLambda1 INSTANCE = new FullPageAnnouncementLambda1();

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public final void invoke(Composer composer, int i11) {
    // Skips when the low two bits of the flags equal 2 and the composer allows skipping. For
    // example, flags 6 gives 6 & 3 = 2.
    if ((i11 & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(532603588, i11, -1, "taxi.tap30.passenger.feature.talvolia.ComposableSingletons$TalvoLiaFragmentKt.lambda-1.<anonymous> (TalvoLiaFragment.kt:14)");
    }
    FullPageAnnouncementScreenKt.FullPageAnnouncementScreen(composer, 0);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    invoke((Composer) obj, ((Number) obj2).intValue());
    // Returning Unit lets the object satisfy Function2.
    return Unit.INSTANCE;
  }
}
