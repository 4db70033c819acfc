/*
 * A size source that receives a Flow of Size through connect and answers size as a Kotlin suspend
 * call.
 */
package app.image.coil;

import androidx.compose.runtime.Stable;
import androidx.compose.ui.geometry.Size;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import size.SizeSource;

@Stable
public interface ImageSizeProvider extends SizeSource {
  void connect(final Flow<Size> sizeFlow);

  @Override
  Object size(final Continuation continuation);
}
