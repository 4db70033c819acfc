package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uf.i;

import wf.v;

/**
 * An {@link ResourceTranscoder} that returns the given resource unmodified as both the resource
 * type and the transcoded type.
 *
 * @param <Z> The type of resource that will be transcoded into.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One shared instance serves every type, because transcode keeps no state and only returns its
   * input.
   */
  public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> get() {
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Nullable
  @Override
  public v<Z> transcode(@NonNull v<Z> toTranscode, @NonNull i options) {
    // The same resource object comes back, so nothing is copied or recycled and the caller keeps
    // using it.
    return toTranscode;
  }
}
