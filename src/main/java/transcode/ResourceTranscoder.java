package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uf.i;

import wf.v;

/**
 * An interface for converting {@link v}s containing one type of resource (such as a Bitmap) into
 * a different resource type (such as a byte[]).
 *
 * @param <Z> The type of the resource that needs to be converted.
 * @param <R> The type of the new resource the [Z] will be converted to.
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * Transcodes the given resource of type [Z] to a new resource of type [R].
   *
   * @param toTranscode The resource to convert.
   * @param options The options configuring this load and transcode.
   */
  @Nullable
  v<R> transcode(@NonNull v<Z> toTranscode, @NonNull i options);
}
