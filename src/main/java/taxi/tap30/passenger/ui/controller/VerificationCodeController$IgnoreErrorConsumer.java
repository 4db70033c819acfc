/*
 * Shared singleton error consumer whose accept does nothing, so any Throwable delivered to a
 * subscription using it is dropped silently.
 */
package taxi.tap30.passenger.ui.controller;

import io.reactivex.functions.Consumer;

// Errors of the countdown timer are ignored
public final class VerificationCodeController$IgnoreErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static final VerificationCodeController$IgnoreErrorConsumer INSTANCE = new VerificationCodeController$IgnoreErrorConsumer<>();
  
  @Override
  public final void accept(Throwable throwable) {}
}
