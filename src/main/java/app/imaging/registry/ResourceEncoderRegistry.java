/*
 * Keeps an ordered list of entries, each pairing a class with an l_2 encoder, under the instance
 * lock. get returns the encoder of the first entry whose class is the requested class or a
 * supertype of it, or null when none matches. prepend places an entry ahead of all earlier
 * entries, while append places it behind them.
 */
package app.imaging.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import uf.l_2;

public class ResourceEncoderRegistry {
  public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <Z> void append(@NonNull Class<Z> dataClass,
      @NonNull l_2<Z> encoder) {
    encoders.add(new ResourceEncoderEntry<>(dataClass, encoder));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <Z> l_2<Z> get(@NonNull Class<Z> dataClass) {
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      ResourceEncoderEntry<?> entry = encoders.get(i);
      if (entry.handles(dataClass)) {
        return (l_2<Z>) entry.encoder;
      }
    }
    return null;
  }

  public synchronized <Z> void prepend(@NonNull Class<Z> dataClass,
      @NonNull l_2<Z> encoder) {
    encoders.add(0, new ResourceEncoderEntry<>(dataClass, encoder));
  }

  public static final class ResourceEncoderEntry<T> {
    public final Class<T> dataClass;
    public final l_2<T> encoder;

    public ResourceEncoderEntry(@NonNull Class<T> dataClass, @NonNull l_2<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      // Because isAssignableFrom is used, an entry for a broad supertype such as Object matches
      // every class, so any narrower entries placed after it are never reached.
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
