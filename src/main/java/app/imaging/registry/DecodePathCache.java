/*
 * Caches a list of classes for each triple of data, resource and transcode classes in a map that
 * is guarded by synchronizing on the map itself. get fills one shared j_2 key and does not
 * allocate a new key per lookup. put always stores a newly built key, because the shared key is
 * changed again by later lookups.
 */
package app.imaging.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import og.j_2;

public class DecodePathCache {
  public final AtomicReference<j_2> reusableKey = new AtomicReference<>();
  public final ArrayMap<j_2, List<Class<?>>> decodePaths = new ArrayMap<>();

  public void clear() {
    synchronized (decodePaths) {
      decodePaths.clear();
    }
  }

  @Nullable
  public List<Class<?>> get(
          @NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
          @NonNull Class<?> transcodeClass) {
    j_2 key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new j_2(dataClass, resourceClass, transcodeClass);
    } else {
      key.set(dataClass, resourceClass, transcodeClass);
    }
    List<Class<?>> result;
    synchronized (decodePaths) {
      result = decodePaths.get(key);
    }
    reusableKey.set(key);
    return result;
  }

  public void put(
          @NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
          @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> decodePaths) {
    synchronized (this.decodePaths) {
      this.decodePaths.put(new j_2(dataClass, resourceClass, transcodeClass),
          decodePaths);
    }
  }
}
