/*
 * Captures the fifteen arguments of an async image call and, when invoked with a Composer and an
 * int, passes them to i.b in the same order followed by those two, returning its result.
 */
package app.image.coil;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.i;

import imagestate.ImageModelState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AsyncImageLambda implements Function2 {
  public final ImageModelState $imageModel;
  public final String $imageDescription;
  public final Modifier $modifier;
  public final Function1 $onStateChange;
  public final Function1 $onSuccessChange;
  public final Alignment $alignment;
  public final ContentScale $contentScale;
  public final float $alpha;
  public final ColorFilter $colorFilter;
  public final int $filterQuality;
  public final boolean $useCrossfade;
  public final Function3 $loadingContent;
  /**
   * These three int words are carried along unchanged and passed just before the composer, so they
   * must keep this order in the constructor, the fields and invoke.
   */
  public final int $$changed;
  public final int $$changed1;
  public final int $$default;

  /**
   * The constructor's changed, changed1 and defaults parameters land in the fields with the extra
   * dollar sign; every other value is stored as given.
   */
  public AsyncImageLambda(ImageModelState imageModel, String imageDescription, Modifier modifier,
      Function1 onStateChange, Function1 onSuccessChange, Alignment alignment, ContentScale contentScale,
      float alpha, ColorFilter colorFilter, int filterQuality, boolean useCrossfade, Function3 loadingContent,
      int changed, int changed1, int defaults) {
    this.$imageModel = imageModel;
    this.$imageDescription = imageDescription;
    this.$modifier = modifier;
    this.$onStateChange = onStateChange;
    this.$onSuccessChange = onSuccessChange;
    this.$alignment = alignment;
    this.$contentScale = contentScale;
    this.$alpha = alpha;
    this.$colorFilter = colorFilter;
    this.$filterQuality = filterQuality;
    this.$useCrossfade = useCrossfade;
    this.$loadingContent = loadingContent;
    this.$$changed = changed;
    this.$$changed1 = changed1;
    this.$$default = defaults;
  }

  /**
   * p1 must be a Composer and p2 a boxed Integer; a null p2 throws NullPointerException while
   * unboxing, before i.b runs.
   */
  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return i.b(this.$imageModel, this.$imageDescription, this.$modifier, this.$onStateChange, this.$onSuccessChange, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, this.$filterQuality, this.$useCrossfade, this.$loadingContent, this.$$changed, this.$$changed1, this.$$default, (Composer) p1, ((Integer) p2).intValue());
  }
}
