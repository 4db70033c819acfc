/*
 * Holds the two loading-screen composable lambdas as static fields. Each is built once at class
 * load from its singleton body and a key equal to that body's trace key. The getters return
 * whatever the fields currently hold.
 */
package loading;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import lang.Unit;

public final class LoadingComposables {
  public static final LoadingComposables INSTANCE = new LoadingComposables();

  public static Function2<Composer, Integer, Unit> loadingLambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1640504597, false, LoadingLambda1.INSTANCE);

  /**
   * Static initialisation creates this after loadingLambda1, which LoadingLambda2 reads through
   * the getter when it runs.
   */
  public static Function2<Composer, Integer, Unit> loadingLambda2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1591493704, false, LoadingLambda2.INSTANCE);

  public final Function2<Composer, Integer, Unit> getLambda_1$presentation_productionDefaultRelease() {
    return loadingLambda1;
  }

  public final Function2<Composer, Integer, Unit> getLambda_2$presentation_productionDefaultRelease() {
    return loadingLambda2;
  }
}
