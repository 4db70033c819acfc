/*
 * Caches a value of type t for each triple of data, resource and transcode classes, with access
 * synchronized on the map. put stores a null path as EMPTY_LOAD_PATH, so a cached empty result can
 * be told apart from a triple that was never put. get returns null only for a triple that was
 * never put, and isEmptyLoadPath compares a result against the sentinel. acquireKey and get share
 * one reusable key and do not allocate a key for each lookup.
 */
package app.imaging.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import transcode.g;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import og.j_2;

import wf.i;
import wf.t;

public class LoadPathCache {
  /** Stored in place of a null load path. */
  public static final t<?, ?, ?> EMPTY_LOAD_PATH =
      new t<>(Object.class, Object.class, Object.class,
          Collections.singletonList(
              new i<>(
                  Object.class, Object.class, Object.class, Collections.emptyList(),
                  new g<>(), null)), null);

  public final ArrayMap<j_2, t<?, ?, ?>> loadPaths = new ArrayMap<>();
  public final AtomicReference<j_2> reusableKey = new AtomicReference<>();

  public final j_2 acquireKey(Class<?> dataClass, Class<?> resourceClass,
      Class<?> transcodeClass) {
    // getAndSet(null) gives the caller sole use of the pooled key, and get puts it back after the
    // lookup. A key from acquireKey can change on a later call, which is why put builds its own
    // key.
    j_2 key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new j_2();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  /**
   * Returns the load path stored for the given classes, or null if none was put.
   */
  @Nullable
  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <Data, TResource, Transcode> t<Data, TResource, Transcode> get(
      Class<Data> dataClass,
      Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    t<Data, TResource, Transcode> result;
    j_2 key = acquireKey(dataClass, resourceClass, transcodeClass);
    synchronized (loadPaths) {
      result = (t<Data, TResource, Transcode>) loadPaths.get(key);
    }
    reusableKey.set(key);
    return result;
  }

  public boolean isEmptyLoadPath(@Nullable t<?, ?, ?> path) {
    return EMPTY_LOAD_PATH.equals(path);
  }

  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      @Nullable t<?, ?, ?> path) {
    synchronized (loadPaths) {
      loadPaths.put(new j_2(dataClass, resourceClass, transcodeClass),
          path != null ? path : EMPTY_LOAD_PATH);
    }
  }
}
