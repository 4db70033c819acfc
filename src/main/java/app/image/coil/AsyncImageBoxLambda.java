/*
 * Captures nine image drawing settings and, when called with a BoxWithConstraintsScope, a Composer
 * and an int, passes them to i.c followed by those three arguments, returning its result.
 */
package app.image.coil;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImagePainter;
import coil3.compose.i;

import kotlin.jvm.functions.Function3;

import size.SizeSource;

public final class AsyncImageBoxLambda implements Function3 {
  public final SizeSource $sizeProvider;
  public final Function3 $loadingContent;
  public final AsyncImagePainter $painter;
  public final String $contentDescription;
  public final Alignment $alignment;
  public final ContentScale $contentScale;
  public final float $alpha;
  public final ColorFilter $colorFilter;
  public final boolean $clipToBounds;

  /**
   * Each argument is kept as passed, including a null colorFilter or contentDescription, and is
   * forwarded unchanged on every invocation.
   */
  public AsyncImageBoxLambda(SizeSource sizeProvider, Function3 loadingContent, AsyncImagePainter painter,
      String contentDescription, Alignment alignment, ContentScale contentScale, float alpha,
      ColorFilter colorFilter, boolean clipToBounds) {
    this.$sizeProvider = sizeProvider;
    this.$loadingContent = loadingContent;
    this.$painter = painter;
    this.$contentDescription = contentDescription;
    this.$alignment = alignment;
    this.$contentScale = contentScale;
    this.$alpha = alpha;
    this.$colorFilter = colorFilter;
    this.$clipToBounds = clipToBounds;
  }

  /**
   * The scope is cast from p1 and the int is unboxed from p3; a wrong type throws
   * ClassCastException, and a null p3 throws NullPointerException.
   */
  @Override
  public final Object invoke(final Object p1, final Object p2, final Object p3) {
    return i.c(this.$sizeProvider, this.$loadingContent, this.$painter, this.$contentDescription, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, this.$clipToBounds, (BoxWithConstraintsScope) p1, (Composer) p2, ((Integer) p3).intValue());
  }
}
