package trip.csat2;

import app.csat.model.SubmitZenleRoRequestDto;

import kotlin.coroutines.Continuation;

import lang.Unit;

public interface ZenleRoRepository {
  /**
   * Suspending call seen from Java; completion arrives through the continuation.
   */
  Object submitZenleRo(SubmitZenleRoRequestDto dto, Continuation<? super Unit> continuation);
}
