package app.ride.cache;

import androidx.annotation.NonNull;

import kotlinx.coroutines.flow.Flow;

import reactive.RideRepository;
import reactive.SessionStore;
import reactive.UpdateObservable;

/**
 * Store of a single state value of type {@code M}.
 */
public interface StateStore<M> {

  @NonNull RideRepository<M> get();

  void save(M value);

  void clear();

  @NonNull Flow<M> flow();

  /**
   * Emptiness is reported through a SessionStore of Boolean, not as a plain boolean.
   */
  @NonNull SessionStore<Boolean> isEmpty();

  @NonNull UpdateObservable<M> onUpdate();
}
