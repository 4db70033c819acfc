/*
 * Suspending contract for sending one suggestion feedback object; it completes with Unit and
 * returns no data.
 */
package app.suggestion;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import taxi.tap30.api.SuggestionFeedback;

public abstract interface SuggestionFeedbackRepository
{
  public abstract Object sendFeedback(SuggestionFeedback paramSuggestionFeedback, Continuation<? super Unit> paramContinuation);
}
