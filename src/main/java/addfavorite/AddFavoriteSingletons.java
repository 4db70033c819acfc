/*
 * Keeps one composable lambda wrapping AddFavoriteScreenLambda.INSTANCE, built once when the class
 * loads and returned by the getter.
 */
package addfavorite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddFavoriteSingletons {
  public static final AddFavoriteSingletons INSTANCE = new AddFavoriteSingletons();

  public static Function2<Composer, Integer, Unit> lambda$1828585701;

  public final Function2<Composer, Integer, Unit> getLambda_1$riderequest_release() {
    return lambda$1828585701;
  }

  static {
    // Uses the same key as the trace call inside AddFavoriteScreenLambda.
    lambda$1828585701 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1828585701, false, AddFavoriteScreenLambda.INSTANCE);
  }
}
