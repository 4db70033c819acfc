/*
 * Adapts a CompletionStage to an Observable that emits the stage's single value and completes, or
 * reports its error. Each subscription makes a ConsumerRef that forwards to a CompletionObserver;
 * disposing clears that reference, so a later completion is dropped.
 */
package app.jdk8interop;

import io.reactivex.rxjava3.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class CompletionStageObservable<T> extends Observable<T> {

  public final CompletionStage<T> stage;

  public CompletionStageObservable(CompletionStage<T> stage) {
    this.stage = stage;
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    ConsumerRef<T> holder = new ConsumerRef<T>();

    CompletionObserver<T> parent = new CompletionObserver<T>(observer, holder);
    // Set before whenComplete because a stage that has already finished calls the holder at once,
    // and an empty holder would drop the result.
    holder.lazySet(parent);

    observer.onSubscribe(parent);

    stage.whenComplete(holder);
  }

  public static final class ConsumerRef<T> extends AtomicReference<BiConsumer<T, Throwable>> implements BiConsumer<T, Throwable> {

    private static final long serialVersionUID = 45838553147237545L;

    @Override
    public void accept(T item, Throwable error) {
      BiConsumer<T, Throwable> c = get();
      if (c != null) {
        c.accept(item, error);
      }
    }
  }

  public static final class CompletionObserver<T> extends DeferredScalarDisposable<T> implements BiConsumer<T, Throwable> {

    private static final long serialVersionUID = 4665335664328839859L;

    public final ConsumerRef<T> holder;

    public CompletionObserver(Observer<? super T> downstream, ConsumerRef<T> holder) {
      super(downstream);
      this.holder = holder;
    }

    @Override
    public void dispose() {
      super.dispose();
      // Clearing the holder turns ConsumerRef.accept into a no-op, detaching from the stage
      // without cancelling it.
      holder.set(null);
    }

    @Override
    public void accept(T item, Throwable error) {
      if (error != null) {
        downstream.onError(error);
      } else if (item != null) {
        complete(item);
      } else {
        // A null value with no error becomes an error, since an Observable cannot emit null.
        downstream.onError(new NullPointerException("The CompletionStage terminated with null."));
      }
    }
  }

}
