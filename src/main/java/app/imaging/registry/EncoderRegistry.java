/*
 * Holds an ordered list of entries, each pairing a class with a d_2 encoder, and guards it with
 * the instance lock. getEncoder walks the list from the front and returns the encoder of the first
 * entry whose class is the requested class or a supertype of it. An entry added with prepend
 * therefore wins over every earlier entry, while append ranks it last.
 */
package app.imaging.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import uf.d_2;

public class EncoderRegistry {
  public final List<EncoderEntry<?>> encoders = new ArrayList<>();

  public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull d_2<T> encoder) {
    encoders.add(new EncoderEntry<>(dataClass, encoder));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <T> d_2<T> getEncoder(@NonNull Class<T> dataClass) {
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i);
      if (entry.handles(dataClass)) {
        return (d_2<T>) entry.encoder;
      }
    }
    // Returns null when no entry accepts the class, which includes the empty list.
    return null;
  }

  public synchronized <T> void prepend(@NonNull Class<T> dataClass, @NonNull d_2<T> encoder) {
    encoders.add(0, new EncoderEntry<>(dataClass, encoder));
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final d_2<T> encoder;

    public EncoderEntry(@NonNull Class<T> dataClass, @NonNull d_2<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
