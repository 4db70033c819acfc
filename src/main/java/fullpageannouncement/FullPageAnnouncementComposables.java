package fullpageannouncement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FullPageAnnouncementComposables {
  public static final FullPageAnnouncementComposables INSTANCE = new FullPageAnnouncementComposables();

  /**
   * The key must match the one FullPageAnnouncementLambda1 passes to traceEventStart. The field is
   * not final, so the getter returns whatever it holds now.
   */
  public static Function2<Composer, Integer, Unit> fullPageAnnouncementLambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(532603588, false, FullPageAnnouncementLambda1.INSTANCE);

  public final Function2<Composer, Integer, Unit> getLambda_1$presentation_productionDefaultRelease() {
    return fullPageAnnouncementLambda1;
  }
}
