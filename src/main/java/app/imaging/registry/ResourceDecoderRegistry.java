/*
 * Groups decoder entries into named buckets. Lookups scan the buckets in bucketPriorityList order
 * and the entries inside each bucket in list order. Every method holds the instance lock, and
 * getOrAddEntryList creates a bucket on its first use. getDecoders returns each matching decoder
 * in this scan order, and getResourceClasses returns the distinct resource classes of the matching
 * entries in the same order.
 */
package app.imaging.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uf.k_2;

public class ResourceDecoderRegistry {
  public final List<String> bucketPriorityList = new ArrayList<>();
  public final Map<String, List<DecoderEntry<?, ?>>> decoders = new HashMap<>();

  @NonNull
  public final synchronized List<DecoderEntry<?, ?>> getOrAddEntryList(@NonNull String bucket) {
    // A new bucket name goes to the end, so it ranks below every bucket already known until
    // setBucketPriorityList moves it.
    if (!bucketPriorityList.contains(bucket)) {
      bucketPriorityList.add(bucket);
    }
    List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      decoders.put(bucket, entries);
    }
    return entries;
  }

  public synchronized <T, R> void append(@NonNull String bucket,
      @NonNull k_2<T, R> decoder,
      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<DecoderEntry<?, ?>> entries = getOrAddEntryList(bucket);
    entries.add(new DecoderEntry<>(dataClass, resourceClass, decoder));
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<k_2<T, R>> getDecoders(@NonNull Class<T> dataClass,
      @NonNull Class<R> resourceClasses) {
    List<k_2<T, R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
      // A bucket named through setBucketPriorityList that never received an entry has no list, so
      // it is skipped.
      if (entries == null) {
        continue;
      }
      for (DecoderEntry<?, ?> entry : entries) {
        if (entry.handles(dataClass, resourceClasses)) {
          result.add((k_2<T, R>) entry.decoder);
        }
      }
    }

    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<Class<R>> getResourceClasses(@NonNull Class<T> dataClass,
      @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
      if (entries == null) {
        continue;
      }
      for (DecoderEntry<?, ?> entry : entries) {
        // The contains check keeps each resource class once, at the position of its first match.
        // For example, two entries that produce the same class add it a single time.
        if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
          result.add((Class<R>) entry.resourceClass);
        }
      }
    }
    return result;
  }

  public synchronized <T, R> void prepend(@NonNull String bucket,
      @NonNull k_2<T, R> decoder,
      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<DecoderEntry<?, ?>> entryList = getOrAddEntryList(bucket);
    entryList.add(0, new DecoderEntry<>(dataClass, resourceClass, decoder));
  }

  /**
   * Example: with [a, b, c] known and buckets [c, x], the result is [c, x, a, b]. The given names
   * come first, then the earlier names that were left out, in their old order. Duplicates in
   * buckets are kept as they are given.
   */
  public synchronized void setBucketPriorityList(@NonNull List<String> buckets) {
    List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
    bucketPriorityList.clear();
    // Add all the new buckets.
    for (String bucket : buckets) {
      bucketPriorityList.add(bucket);
    }
    // Add any missing buckets to the end of the list.
    for (String bucket : previousBuckets) {
      if (!buckets.contains(bucket)) {
        bucketPriorityList.add(bucket);
      }
    }
  }

  public static class DecoderEntry<T, R> {
    public final Class<T> dataClass;
    public final Class<R> resourceClass;
    public final k_2<T, R> decoder;

    public DecoderEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass,
        k_2<T, R> decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
    }

    /**
     * The data check accepts subclasses of the entry's data class, but the resource check runs the
     * other way. The entry's resource class must be the requested class or a subclass of it, so a
     * request for Object matches every entry whose data fits.
     */
    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}
