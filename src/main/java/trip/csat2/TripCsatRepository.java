package trip.csat2;

import app.csat.model.SubmitTripCsatRequestDto;

import kotlin.coroutines.Continuation;

import lang.Unit;

public interface TripCsatRepository {
  /**
   * Suspending call seen from Java; completion arrives through the continuation.
   */
  Object submitZenleRo(SubmitTripCsatRequestDto dto, Continuation<? super Unit> continuation);
}
