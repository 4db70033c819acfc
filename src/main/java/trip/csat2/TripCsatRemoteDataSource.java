package trip.csat2;

import lang.Unit;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import fendavio.v1.SubmitTripCsatRequest;

public interface TripCsatRemoteDataSource {
  /**
   * Suspending send; an IOException must be handled or passed on by callers.
   */
  Object submitZenleRo(SubmitTripCsatRequest submitTripCsatRequest, Continuation<? super Unit> continuation) throws IOException;
}
