package talvolia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TalvoLiaComposables {
  public static final TalvoLiaComposables INSTANCE = new TalvoLiaComposables();

  /**
   * The key must match the one TalvoLiaLambda1 passes to traceEventStart. The field is
   * not final, so the getter returns whatever it holds now.
   */
  public static Function2<Composer, Integer, Unit> talvoLiaLambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(532603588, false, TalvoLiaLambda1.INSTANCE);

  public final Function2<Composer, Integer, Unit> getLambda_1$presentation_productionDefaultRelease() {
    return talvoLiaLambda1;
  }
}
