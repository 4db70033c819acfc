package transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** A class for registering classes that can convert intermediate resources to resource types. */
public class TranscoderRegistry {
  /**
   * Entries stay in registration order, and lookups take the first match, so earlier registrations
   * win for overlapping pairs.
   */
  public final List<Entry<?, ?>> transcoders = new ArrayList<>();

  /**
   * Returns an {@link ResourceTranscoder} that can transcode from the given `decodedClass` to the
   * given `transformedClass`.
   *
   * @param decodedClass The class that will be transcoded from.
   * @param transformedClass The class that will be transcoded to.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <Z, R> ResourceTranscoder<Z, R> get(
      @NonNull Class<Z> decodedClass, @NonNull Class<R> transformedClass) {
    // When the decoded type already satisfies the requested type, the identity transcoder is
    // returned and registered entries are never consulted, even one for that exact pair.
    if (transformedClass.isAssignableFrom(decodedClass)) {
      return (ResourceTranscoder<Z, R>) IdentityTranscoder.get();
    }
    for (Entry<?, ?> entry : transcoders) {
      if (entry.handles(decodedClass, transformedClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }

    // A missing pair throws instead of returning null, so a returned transcoder is never null.
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + decodedClass + " to " + transformedClass);
  }

  /**
   * Returns a list of classes that may be transcoded to specific types supported by the given
   * current class.
   *
   * @param resourceClass A class to try and transcode.
   * @param transcodeClass The class to transcode to.
   * @param <Z> The current type of the resource being transcoded.
   * @param <R> The type to transcode to.
   */
  @NonNull
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
      @NonNull Class<Z> resourceClass, @NonNull Class<R> transcodeClass) {
    // Unlike get, an unsupported pair gives an empty list rather than an exception.
    List<Class<R>> result = new ArrayList<>();
    // no need to transcode
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      result.add(transcodeClass);
      return result;
    }

    for (Entry<?, ?> entry : transcoders) {
      // Several entries can share a target class; the contains check keeps each class once, in
      // first-seen order.
      if (entry.handles(resourceClass, transcodeClass) && !result.contains(entry.targetClass)) {
        result.add((Class<R>) entry.targetClass);
      }
    }

    return result;
  }

  /**
   * Duplicates are not rejected; a later entry for a pair already registered is never returned by
   * get.
   */
  public synchronized <Z, R> void register(
      @NonNull Class<Z> resourceClass,
      @NonNull Class<R> transcodeClass,
      @NonNull ResourceTranscoder<Z, R> transcoder) {
    transcoders.add(new Entry<>(resourceClass, transcodeClass, transcoder));
  }

  public static final class Entry<Z, R> {
    public final Class<Z> sourceClass;
    public final Class<R> targetClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public Entry(
        @NonNull Class<Z> sourceClass,
        @NonNull Class<R> targetClass,
        @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.sourceClass = sourceClass;
      this.targetClass = targetClass;
      this.transcoder = transcoder;
    }

    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> requestedResourceClass) {
      // Both sides match by subtype: a Drawable-to-byte[] entry handles BitmapDrawable data, and a
      // Bitmap-to-byte[] entry also answers a request for Object.
      return sourceClass.isAssignableFrom(dataClass)
          && requestedResourceClass.isAssignableFrom(targetClass);
    }
  }
}
