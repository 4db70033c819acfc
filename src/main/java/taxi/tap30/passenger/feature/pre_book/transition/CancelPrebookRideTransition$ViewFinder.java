/*
 * Wraps a container as a one-argument function that maps a view id to the matching descendant
 * view, or to null when nothing under the container has that id.
 */
package taxi.tap30.passenger.feature.pre_book.transition;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.view.ViewGroup;

public final class CancelPrebookRideTransition$ViewFinder extends Lambda
    implements Function1 {

  public final ViewGroup container;

  @Override
  public Object invoke(Object id) {
    // The generic entry point unboxes the boxed id, so a non-Number argument fails with a cast
    // error.
    return invoke(((Number) id).intValue());
  }

  public final View invoke(int id) {
    return container.findViewById(id);
  }

  public CancelPrebookRideTransition$ViewFinder(ViewGroup container) {
    super(1);
    this.container = container;
  }
}
